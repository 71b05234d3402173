/*
 * Chooses a renderer for an ad callback. A null callback gives null, a custom style from the
 * callback wins, and otherwise the style type picks a fixed renderer.
 */
package com.to.adsdk.nativead.render;

import com.to.adsdk.AdCallback;
import app.config.NativeAdConfig;
import app.config.AppConfig;

public class NativeStyleFactory {
    public static NativeStyle createStyle(AdCallback adCallback,String tagId) {
        if(adCallback==null){
            return null;
        }
        if(adCallback.getCustomStyle()!=null){
            return adCallback.getCustomStyle();
        }
        switch (adCallback.getStyleType()) {
            case 2://卡片样式2
                NativeAdConfig nativeAdConfig = AppConfig.getNativeAdConfig();
                // Type 2 uses the yes/no variant only when a config exists and allows this tag id;
                // otherwise it uses the plain style-2 renderer.
                if(nativeAdConfig!=null&&nativeAdConfig.allowsStyle(tagId)){
                    return new NativeStyle2YesNoRenderer();
                }else{
                    return new NativeStyle2Renderer();
                }
            case 3:
                return new NativeStyle3Renderer();
            case 4:
                return new NativeStyle4Renderer();
            case 6:
                return new NativeStyleDefaultRenderer();
            case 7:
                return new NativeRenderDefault();
            // Any other type, for example 1 or 5, gets NativeRenderDislike.
            default:
                return new NativeRenderDislike();
        }
    }
}

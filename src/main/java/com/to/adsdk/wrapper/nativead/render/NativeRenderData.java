/*
 * Adapts an AnyThink CustomNativeAd to the NativeAdData interface that the style renderers read.
 * Each getter forwards to one material method, some under other names: description text,
 * call-to-action text, main image URL and ad logo. The callback is kept only to hand back to
 * renderers that need the request's ids.
 */
package com.to.adsdk.wrapper.nativead.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.AdCallback;
import com.to.adsdk.wrapper.nativead.data.NativeAdData;

/**
 * The native material of an AnyThink ad, for the style renderers.
 */
public class NativeRenderData implements NativeAdData {

    private final AdCallback callback;
    /**
     * Every getter dereferences this without a check, so it must be non-null.
     */
    private final com.anythink.nativead.unitgroup.api.CustomNativeAd material;

    public NativeRenderData(AdCallback callback, com.anythink.nativead.unitgroup.api.CustomNativeAd material) {
        this.callback = callback;
        this.material = material;
    }

    @Override
    public String getTitle() {
        return material.getTitle();
    }

    @Override
    public String getDescription() {
        return material.getDescriptionText();
    }

    @Override
    public String getButtonText() {
        return material.getCallToActionText();
    }

    @Override
    public String getAdFrom() {
        return material.getAdFrom();
    }

    @Override
    public Bitmap getLogoBitmap() {
        return material.getAdLogo();
    }

    @Override
    public View getAdIconView() {
        return material.getAdIconView();
    }

    @Override
    public String getAdChoiceIconUrl() {
        return material.getAdChoiceIconUrl();
    }

    @Override
    public String getIconImageUrl() {
        return material.getIconImageUrl();
    }

    @Override
    public String getImageUrl() {
        return material.getMainImageUrl();
    }

    @Override
    public View createVideoView(Context context, ViewGroup parent, int width) {
        // The context argument is not used; only the parent and width go to the material's media
        // view.
        return material.getAdMediaView(parent, width);
    }

    @Override
    public AdCallback getCallback() {
        return callback;
    }
}

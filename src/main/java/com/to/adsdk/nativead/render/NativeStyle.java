/*
 * Contract for native ad renderers: a layout id, a render step that fills a view from ad data, and
 * the dislike and click views.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.view.View;

import com.to.adsdk.wrapper.nativead.data.NativeAdData;

import java.util.List;

public interface NativeStyle {
    int getLayoutId();
    List<View> getDislikeViews();
    List<View> getClickableViews();
    void render(Context context, View view, NativeAdData adData);
}

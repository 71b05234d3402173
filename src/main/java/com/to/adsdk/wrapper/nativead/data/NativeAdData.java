package com.to.adsdk.wrapper.nativead.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.AdCallback;

/**
 * The material of a self-rendered native ad, as the style renderers fill their views from it.
 * getSource, getLogo and getVideoView are the other renderers' names for getAdFrom, getLogoBitmap
 * and createVideoView.
 */
public interface NativeAdData {
    String getTitle();

    String getDescription();

    String getButtonText();

    String getAdFrom();

    Bitmap getLogoBitmap();

    View getAdIconView();

    String getAdChoiceIconUrl();

    String getIconImageUrl();

    String getImageUrl();

    /**
     * The ad's video view sized to the width, or null for an ad without video.
     */
    View createVideoView(Context context, ViewGroup parent, int width);

    /**
     * The request this material was loaded for.
     */
    AdCallback getCallback();

    /**
     * These aliases only forward. An implementer overrides getAdFrom, getLogoBitmap and
     * createVideoView, and the aliases follow.
     */
    default String getSource() {
        return getAdFrom();
    }

    default Bitmap getLogo() {
        return getLogoBitmap();
    }

    default View getVideoView(Context context, ViewGroup parent, int width) {
        return createVideoView(context, parent, width);
    }
}

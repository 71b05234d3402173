package com.to.adsdk.wrapper.draw;

import android.app.Activity;

import com.to.adsdk.AdCallback;
import com.to.adsdk.wrapper.AdWrap;

/**
 * A loaded draw (feed video) ad. renderView builds its view and hands it to the listener.
 */
public abstract class DrawAdWrap extends AdWrap {

    public DrawAdWrap(AdCallback callback) {
        super(callback);
    }

    /**
     * The view is delivered through the listener, not as a return value.
     */
    public abstract void renderView(Activity activity, DrawAdListener listener);
}

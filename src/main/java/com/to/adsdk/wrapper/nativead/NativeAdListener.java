/*
 * Receives render-time events from native ad wrappers; onAdExposed has an empty default, so
 * subclasses may ignore exposure.
 */
package com.to.adsdk.wrapper.nativead;

import android.view.View;

import mediation.client.api.AdError2;

public abstract class NativeAdListener {
    abstract public void onAdClosed();

    abstract public void onAdClicked(View nativeView);

    abstract public void onAdFailed(AdError2 error);

    public void onAdExposed(View expressAdView, int adPosition) {

    }
}

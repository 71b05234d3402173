package com.to.adsdk.listener;

import com.to.adsdk.wrapper.nativead.BaseNativeAdWrapper;

import mediation.client.api.AdError2;

/**
 * What a native ad load reports: the loaded ad, ready to render, or the failure.
 */
public interface NativeAdListener {
    void onAdLoaded(BaseNativeAdWrapper nativeAd);

    /**
     * Carries no AdInfo, unlike the other load listeners.
     */
    void onError(AdError2 error);
}

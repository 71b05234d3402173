package com.to.adsdk.listener;

import com.to.adsdk.wrapper.AdWrap;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What a splash ad reports: the request went out, the ad loaded (with its wrap when the network
 * gives one, and whether it came from cache), it was shown, clicked, failed, or closed (skipped or
 * its time over).
 */
public interface AdEventListener {
    void onAdRequest(AdInfo adInfo);

    /**
     * adWrap may be null when the network gives no wrap. fromCache is true for an ad served from
     * the cache.
     */
    void onAdLoaded(AdWrap adWrap, AdInfo adInfo, boolean fromCache);

    void onAdShow(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    /**
     * When no entry is left, AdDispatcher sends an AdInfo holding only the placement id and ad
     * type.
     */
    void onError(AdError2 error, AdInfo adInfo);

    void onAdClose(AdInfo adInfo);
}

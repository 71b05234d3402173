package com.to.adsdk.listener;

import com.to.adsdk.wrapper.ad.AdWrapper;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What an interstitial load reports: the request went out, the ad loaded (and whether from
 * cache), or the load failed.
 */
public interface InterstitialAdListener {
    /**
     * Reports that the request went out, before onAdLoaded or onError.
     */
    void onAdReady(AdInfo adInfo);

    void onAdLoaded(AdWrapper adWrapper, AdInfo adInfo, boolean fromCache);

    void onError(AdError2 error, AdInfo adInfo);
}

package com.to.adsdk.listener;

import com.to.adsdk.wrapper.draw.DrawAdWrap;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What a draw (feed video) ad load reports: the loaded ad, ready to render, or the failure.
 */
public interface DrawAdLoadListener {
    /**
     * The ad arrives unrendered; call its renderView to get a view.
     */
    void onAdLoaded(DrawAdWrap drawAd);

    void onError(AdError2 error, AdInfo adInfo);
}

package com.to.adsdk.listener;

import com.to.adsdk.rewardvideo.RewardAdBase;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What a reward video load reports: the request went out, the ad loaded (and whether from cache),
 * or the load failed.
 */
public interface RewardVideoAdListener {
    /**
     * Reports that the request went out, before onAdLoaded or onError.
     */
    void onAdReady(AdInfo adInfo);

    void onAdLoaded(RewardAdBase rewardAd, AdInfo adInfo, boolean fromCache);

    void onError(AdError2 error, AdInfo adInfo);
}

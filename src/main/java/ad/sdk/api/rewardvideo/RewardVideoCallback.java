package ad.sdk.api.rewardvideo;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What a reward video preload reports: the holder, the request going out, or the failure.
 */
public interface RewardVideoCallback {
    /**
     * Unlike RewardVideoLoadListener.onRewardVideoLoaded, this carries no fromCache flag.
     */
    void onLoaded(RewardVideoHolder holder, AdInfo adInfo);

    void onAdReady(AdInfo adInfo);

    void onError(AdError2 error, AdInfo adInfo);
}

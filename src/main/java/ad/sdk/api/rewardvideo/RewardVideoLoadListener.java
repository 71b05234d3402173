package ad.sdk.api.rewardvideo;

import adcore.open.api.AdInfo;
import adcore.open.api.listener.RewardAdListener;

import mediation.client.api.AdError2;

/**
 * Receives a reward video's load (the holder to show it with, the request going out, the failure)
 * and, once the holder shows it, what the video reports. Every method does nothing unless
 * overridden.
 */
public abstract class RewardVideoLoadListener implements RewardAdListener {

    public void onRewardVideoLoaded(RewardVideoHolder holder, AdInfo adInfo, boolean fromCache) {
    }

    public void onAdReady(AdInfo adInfo) {
    }

    public void onError(AdError2 error, AdInfo adInfo) {
    }

    /**
     * When RewardVideoLoadAdapter serves the video, onAdShow and then onAdExposed arrive together,
     * as the interstitial shows.
     */
    @Override
    public void onAdExposed(AdInfo adInfo) {
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
    }

    @Override
    public void onAdVideoBarClick(AdInfo adInfo) {
    }

    /**
     * From RewardVideoLoadAdapter, the close brings onVideoComplete, onRewardVerify and onAdClose,
     * in that order.
     */
    @Override
    public void onRewardVerify(AdInfo adInfo) {
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
    }

    @Override
    public void onVideoComplete(AdInfo adInfo) {
    }

    @Override
    public void onVideoError(AdInfo adInfo, AdError2 error) {
    }
}

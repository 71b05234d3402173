package adcore.open.api.listener;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What a reward video reports while it is shown: exposure, show, a click on its bar, the reward,
 * the end of the video, an error, and the close.
 */
public interface RewardAdListener {
    /**
     * RewardVideoLoadAdapter calls onAdShow first and then onAdExposed, at the same moment.
     */
    void onAdExposed(AdInfo adInfo);

    void onAdShow(AdInfo adInfo);

    void onAdVideoBarClick(AdInfo adInfo);

    void onRewardVerify(AdInfo adInfo);

    void onAdClose(AdInfo adInfo);

    void onVideoComplete(AdInfo adInfo);

    void onVideoError(AdInfo adInfo, AdError2 error);
}

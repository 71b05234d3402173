/*
 * Turns an interstitial load into a reward video for a RewardVideoLoadListener. onLoaded keeps the
 * LoadedAd and its cache flag, and the inherited onLoaded then calls onAdLoaded, which hands the
 * listener a RewardVideoHolder around rewardAd. Calling the holder's show passes that same
 * listener into rewardAd.show, which records it and shows the stored interstitial. After that,
 * show, click, close and show-failure events arriving here are passed on as reward video events;
 * any that arrive before show find rewardListener null and are dropped.
 */
package ad.sdk.api.adapter;

import android.app.Activity;

import com.to.adsdk.rewardvideo.RewardAdBase;

import ad.sdk.api.interstitial.InterstitialLoadAdapter;
import ad.sdk.api.interstitial.LoadedAd;
import ad.sdk.api.rewardvideo.RewardVideoHolder;
import ad.sdk.api.rewardvideo.RewardVideoLoadListener;
import adcore.open.api.AdInfo;
import adcore.open.api.listener.RewardAdListener;

import mediation.client.api.AdError2;

/**
 * Serves a reward video request with an interstitial: the loaded interstitial reaches the reward
 * listener as a reward video, and closing it counts as the video watched to its end and
 * rewarded.
 */
public class RewardVideoLoadAdapter extends InterstitialLoadAdapter {

    /**
     * The holder is built with this listener, so it normally also becomes rewardListener once the
     * holder is shown.
     */
    private final RewardVideoLoadListener listener;
    private LoadedAd loadedAd;
    private boolean fromCache;
    private RewardAdListener rewardListener;

    /**
     * Uses loadedAd, so show only works after onLoaded has stored an ad.
     */
    private final RewardAdBase rewardAd = new RewardAdBase(null) {
        @Override
        public void show(Activity activity, RewardAdListener adListener) {
            // Recorded before the interstitial is shown so that onShow and the later callbacks can
            // find it.
            rewardListener = adListener;
            loadedAd.show(activity);
        }
    };

    public RewardVideoLoadAdapter(RewardVideoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
        // Both fields are set before the inherited onLoaded, because that call runs onAdLoaded,
        // which reads fromCache.
        loadedAd = ad;
        this.fromCache = fromCache;
        super.onLoaded(ad, adInfo, fromCache);
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        if (listener != null) {
            listener.onRewardVideoLoaded(new RewardVideoHolder(rewardAd, listener), adInfo, fromCache);
        }
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdReady(adInfo);
        }
    }

    @Override
    public void onError(AdError2 error, AdInfo adInfo) {
        if (listener != null) {
            listener.onError(error, adInfo);
        }
    }

    /**
     * One interstitial show is reported as both a show and an exposure.
     */
    @Override
    public void onShow(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onAdShow(adInfo);
            rewardListener.onAdExposed(adInfo);
        }
    }

    @Override
    public void onClick(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onAdVideoBarClick(adInfo);
        }
    }

    /**
     * A close is reported in this order: video complete, reward verified, then close.
     */
    @Override
    public void onClose(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onVideoComplete(adInfo);
            rewardListener.onRewardVerify(adInfo);
            rewardListener.onAdClose(adInfo);
        }
    }

    /**
     * A failed show becomes a video error.
     */
    @Override
    public void onAdShowError(AdInfo adInfo, AdError2 error) {
        if (rewardListener != null) {
            rewardListener.onVideoError(adInfo, error);
        }
    }
}

/*
 * Stands in for a reward ad without displaying anything. show immediately reports, on the given
 * listener, a completed video, a verified reward and a close, in that order. All three carry one
 * AdInfo built from the placement id and source tag.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.to.adsdk.AdCallback;
import com.to.adsdk.gdt.RewardResultFactory;

import adcore.open.api.AdInfo;
import adcore.open.api.listener.RewardAdListener;

public class FallbackRewardAd extends RewardAdBase {

    public FallbackRewardAd(AdCallback adCallback) {
        super(adCallback);
    }

    @Override
    public void show(Activity activity, RewardAdListener rewardListener) {
        // With a null listener, show has no effect at all, and showListener is never notified by
        // this class.
        if(rewardListener != null){
            AdInfo adInfo = RewardResultFactory.create(getPlacementId(), getSourceTag());
            rewardListener.onVideoComplete(adInfo);
            rewardListener.onRewardVerify(adInfo);
            rewardListener.onAdClose(adInfo);
        }
    }
}

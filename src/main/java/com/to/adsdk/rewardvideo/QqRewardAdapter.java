/*
 * Bridges a com.qq.e RewardVideoAD to the app's RewardAdListener. This class is itself a
 * RewardAdListener and forwards each callback it receives to the listener that show stored; three
 * callbacks also send reports. setRewardVideoAd must be called before show, because show calls
 * showAD on that field directly. Callbacks that arrive before show find no stored listener, but
 * their reports still go out.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.to.adsdk.AdCallback;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adcore.open.api.listener.RewardAdListener;

public class QqRewardAdapter extends RewardAdBase implements RewardAdListener {

    private RewardVideoAD rewardVideoAd;
    private RewardAdListener rewardListener;
    /**
     * Taken from the callback at construction and sent as each report's extra value.
     */
    private String codeId;

    public QqRewardAdapter(AdCallback adCallback) {
        super(adCallback);
        this.codeId = adCallback.getCodeId();
    }


    public void setRewardVideoAd(RewardVideoAD rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }


    @Override
    public void onAdExposed(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onAdExposed(adInfo);
        }
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onAdShow(adInfo);
        }
        // The show report is tied to onAdShow, not onAdExposed.
        reportEvent("9000000041");
    }

    @Override
    public void onAdVideoBarClick(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onAdVideoBarClick(adInfo);
        }
        // Sent after forwarding, whether or not a listener is set.
        reportEvent("9000000042");
    }

    @Override
    public void onRewardVerify(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onRewardVerify(adInfo);
        }
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onAdClose(adInfo);
        }
        reportEvent("9000000043");
    }

    @Override
    public void show(Activity activity, RewardAdListener rewardListener) {
        // Stored before showAD so that callbacks fired during display already reach this listener.
        this.rewardListener = rewardListener;
        rewardVideoAd.showAD(activity);
    }

    @Override
    public void onVideoComplete(AdInfo adInfo) {
        if (rewardListener != null) {
            rewardListener.onVideoComplete(adInfo);
        }
    }

    @Override
    public void onVideoError(AdInfo adInfo, AdError2 error) {
        if (rewardListener != null) {
            rewardListener.onVideoError(adInfo, error);
        }
    }


    /**
     * Builds one report with the fixed ad type "14" and result type "8", the codeId as extra, and
     * the ids inherited from RewardAdBase, then hands it to ReportSender.
     */
    private void reportEvent(String eventCode) {
        AdReport.Builder adReport = new AdReport.Builder();
        adReport.setPlacementId(getPlacementId());
        adReport.setEventName(eventCode);
        adReport.setAdType("14");
        adReport.setResultType("8");
        adReport.setExtra(codeId);
        adReport.setChannelId(getChannelId());
        adReport.setSourceTag(getSourceTag());
        ReportSender.send(adReport.build());
    }

}

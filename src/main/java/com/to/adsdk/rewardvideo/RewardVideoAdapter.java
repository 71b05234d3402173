/*
 * Adapts a mediation RewardAdHandle to RewardAdListener. show checks readiness and displays the
 * ad. Code outside this class feeds AdEventInfo to the public report methods, which turn each
 * event into a listener callback built by buildResult. Show, bar click and close also send a
 * report. The listener is stored only by show, so report calls made earlier reach no listener but
 * still send their reports.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.to.adsdk.AdCallback;
import com.to.adsdk.gdt.AdLoader;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;
import mediation.sdk.reward.api.RewardAdHandle;
import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adcore.open.api.listener.RewardAdListener;

public class RewardVideoAdapter extends RewardAdBase {

    private RewardAdHandle rewardAd;
    private RewardAdListener rewardListener;
    private String codeId;

    public RewardVideoAdapter(RewardAdHandle rewardAd, AdCallback adCallback) {
        super(adCallback);
        this.rewardAd = rewardAd;
        // adCallback is dereferenced here, so unlike the base constructor this one needs a
        // non-null callback.
        this.codeId = adCallback.getCodeId();
    }

    /**
     * eventInfo may be null; show passes null because no SDK event exists yet.
     */
    private AdInfo buildResult(AdEventInfo eventInfo) {
        return AdLoader.buildAdInfo(getPlacementId(), codeId, getSourceTag(), eventInfo);
    }

    @Override
    public void show(Activity activity, RewardAdListener rewardListener) {
        this.rewardListener = rewardListener;
        // A missing handle and an ad that is not ready both take the failure path, which calls
        // showListener.onAdFailed and onVideoError instead of showing the ad.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.show(activity);
            if (showListener != null) {
                // Notified as soon as show returns, not on a later SDK event. The exposure
                // callback arrives separately through reportShow.
                showListener.onAdShow();
            }
            if(this.rewardListener !=null){
                this.rewardListener.onAdShow(buildResult(null));
            }
        } else {
            if (showListener != null) {
                showListener.onAdFailed();
            }
            if (rewardListener != null) {
                rewardListener.onVideoError(
                        buildResult(null),
                        new AdError2("", "ad not ready"));
            }
        }
    }


    /**
     * For close, bar click and show alike, the listener callback comes first and the report
     * second.
     */
    public void reportClose(AdEventInfo eventInfo){
        if(rewardListener !=null){
            rewardListener.onAdClose(buildResult(eventInfo));
        }
        reportEvent("9000000043", eventInfo);
    }

    public void reportBarClick(AdEventInfo eventInfo){
        if(rewardListener !=null){
            rewardListener.onAdVideoBarClick(buildResult(eventInfo));
        }
        reportEvent("9000000042", eventInfo);
    }

    public RewardAdHandle getAd() {
        return rewardAd;
    }

    public void reportShow(AdEventInfo eventInfo){
        if(rewardListener !=null){
            rewardListener.onAdExposed(buildResult(eventInfo));
        }
        reportEvent("9000000041", eventInfo);
    }

    public void reportVideoComplete(AdEventInfo eventInfo){
        if (rewardListener != null) {
            rewardListener.onVideoComplete(buildResult(eventInfo));
        }
    }

    /**
     * Notifies showListener first, then the listener, with the mediation error cause wrapped in
     * AdError2. Errors send no report.
     */
    public void reportError(AdErrorCause errorCause, AdEventInfo eventInfo){
        if (showListener != null) {
            showListener.onAdFailed();
        }
        if (rewardListener != null) {
            rewardListener.onVideoError(buildResult(eventInfo), new AdError2(errorCause));
        }
    }

    public void reportRewardVerify(AdEventInfo eventInfo){
        if (rewardListener != null) {
            rewardListener.onRewardVerify(buildResult(eventInfo));
        }
    }

    /**
     * Result type and extra are filled in only when eventInfo is non-null.
     */
    public void reportEvent(String eventCode, AdEventInfo eventInfo) {
        AdReport.Builder adReport = new AdReport.Builder();
        adReport.setEventName(eventCode);
        // Unlike the other reward adapters, this report puts codeId in its own field, and the
        // extra carries the event message.
        adReport.setSdkType("2");
        adReport.setAdType("14");
        adReport.setPlacementId(getPlacementId());
        adReport.setCodeId(codeId);
        adReport.setChannelId(getChannelId());
        adReport.setSourceTag(getSourceTag());
        if (eventInfo != null) {
            // Example: an eventInfo whose getCode returns 3 produces result type "3".
            adReport.setResultType(String.valueOf(eventInfo.getCode()));
            adReport.setExtra(eventInfo.getMessage());
        }
        ReportSender.send(adReport.build());
    }

}

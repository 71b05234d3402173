/*
 * Shows a TTRewardVideoAd and turns its interaction and download callbacks into RewardAdListener
 * calls, ShowListener calls and reports. show registers both listeners on the ad and only then
 * starts display, so the first callbacks already find them. The cached entry for codeId in
 * TTAdLoader is removed once the ad shows or its video fails. Download progress produces at most
 * one report per stage, tracked by three instance flags.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.to.adsdk.AdCallback;
import com.to.adsdk.gdt.TTAdLoader;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adcore.open.api.listener.RewardAdListener;

public class TtRewardAdapter extends RewardAdBase {

    // each download stage is reported only once per ad
    private boolean downloadStarted;
    /**
     * The flags live on the adapter rather than on each show. A second show of the same adapter
     * therefore skips any stage that was already reported.
     */
    private boolean downloadFinished;
    private boolean installed;
    private String codeId;
    private TTRewardVideoAd rewardAd;

    public TtRewardAdapter(TTRewardVideoAd rewardAd, AdCallback adCallback) {
        super(adCallback);
        this.codeId = adCallback.getCodeId();
        this.rewardAd = rewardAd;
    }

    /**
     * Builds a fresh AdInfo on every call; each callback asks for its own.
     */
    public AdInfo buildResult() {
        return TTAdLoader.buildAdInfo(getPlacementId(), codeId, getSourceTag());
    }

    @Override
    public void show(Activity activity, RewardAdListener rewardListener) {
        // Replaces any listener set by an earlier show, so only the latest caller's listener
        // receives events.
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                // This single SDK show callback produces both onAdShow and onAdExposed.
                reportEvent("9000000041");
                if(rewardListener!=null){
                    rewardListener.onAdShow(buildResult());
                }
                if(rewardListener!=null){
                    rewardListener.onAdExposed(buildResult());
                }
                if(showListener!=null){
                    showListener.onAdShow();
                }

                // Removed after the listeners run. onVideoError does the same, so both a shown ad
                // and a failed one leave the cache entry keyed by codeId removed.
                TTAdLoader.getInstance().removeCacheAd(codeId);
            }

            @Override
            public void onAdVideoBarClick() {
                if (rewardListener != null) {
                    rewardListener.onAdVideoBarClick(buildResult());
                }
                // Sent after forwarding, so it goes out even when no listener was given.
                reportEvent("9000000042");
            }

            @Override
            public void onAdClose() {
                if (rewardListener != null) {
                    rewardListener.onAdClose(buildResult());
                }
                reportEvent("9000000043");
            }

            @Override
            public void onVideoComplete() {
                if (rewardListener != null) {
                    rewardListener.onVideoComplete(buildResult());
                }
            }
            
            @Override
            public void onVideoError() {
                if (rewardListener != null) {
                    // The SDK callback carries no error detail, so a fixed message with an empty
                    // code is used.
                    rewardListener.onVideoError(buildResult(), new AdError2("", "onVideoError"));
                }
                if(showListener!=null){
                    showListener.onAdFailed();
                }
                // Failure also clears the cache entry for codeId, matching the show path.
                TTAdLoader.getInstance().removeCacheAd(codeId);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Forwarded regardless of rewardVerify; the amount, name and error values are not
                // passed on.
                if (rewardListener != null) {
                    rewardListener.onRewardVerify(buildResult());
                }
            }

            // A skip produces no callback and no report.
            @Override
            public void onSkippedVideo() {
            }

        });

        rewardAd.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Example: five onDownloadActive progress calls send "9000000044" once, on the
                // first call.
                if(!downloadStarted) {
                    downloadStarted = true;
                    reportEvent("9000000044");
                }
            }

            // Pause, failure and idle states produce no report or callback.
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if(!downloadFinished) {
                    downloadFinished = true;
                    reportEvent("9000000045");
                }
            }

            @Override public void onInstalled(String fileName, String appName) {
                if(!installed) {
                    installed = true;
                    reportEvent("9000000046");
                }
            }

            @Override
            public void onIdle() {

            }
        });

        // Called last so that both listeners are in place before display begins.
        rewardAd.showRewardVideoAd(activity);
    }

    /**
     * Same report shape as the QqRewardAdapter report, but with result type "15".
     */
    private void reportEvent(String eventCode) {
        AdReport.Builder adReport = new AdReport.Builder();
        adReport.setPlacementId(getPlacementId());
        adReport.setEventName(eventCode);
        adReport.setAdType("14");
        adReport.setResultType("15");
        adReport.setExtra(codeId);
        adReport.setChannelId(getChannelId());
        adReport.setSourceTag(getSourceTag());
        ReportSender.send(adReport.build());
    }

}

/*
 * Wraps a loaded splash ad so that its download and interaction callbacks reach the app and the
 * reporting backend. The constructor attaches both listener sets and then turns off the SDK's own
 * countdown. Show and click callbacks first pass an AdInfo to the optional AdEventListener and
 * then send a report. Skip and time-over only notify the listener, and download callbacks only log
 * and send reports. Every report and AdInfo is built from the ids held by the AdWrap base.
 */
package com.to.adsdk.wrapper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.to.adsdk.AdCallback;
import com.to.adsdk.gdt.TTAdLoader;
import com.to.adsdk.listener.AdEventListener;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;
import adcore.open.api.AdInfo;

public class SplashAdWrap extends AdWrap {
    private TTSplashAd splashAd;
    private AdEventListener listener;
    /**
     * Set on the first onDownloadActive so that the download-active event is sent once per
     * wrapper, even though the SDK calls onDownloadActive again as bytes arrive.
     */
    private boolean downloadReported;

    public SplashAdWrap(AdCallback callback, TTSplashAd splashAd, AdEventListener listener) {
        super(callback);
        this.splashAd = splashAd;
        this.listener = listener;
        bindListeners();
        splashAd.setNotAllowSdkCountdown();
    }

    private void bindListeners() {
        splashAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLog.d("ToSdk", "TTSplashAdWrap", "onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.d("ToSdk", "TTSplashAdWrap", "onDownloadActive");
                if (!downloadReported) {
                    downloadReported = true;
                    reportEvent("9000000044");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLog.d("ToSdk", "TTSplashAdWrap", "onDownloadFinished");
                // The finished and installed reports are not de-duplicated, so they are sent every
                // time the SDK calls back.
                reportEvent("9000000045");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLog.d("ToSdk", "TTSplashAdWrap", "onInstalled");
                reportEvent("9000000046");
            }
        });
        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdLog.d("ToSdk", "TTSplashAdWrap", "loadSplashAd onAdClicked", type);
                // The listener may be null; the report below is still sent in that case.
                if (listener != null) {
                    listener.onAdClicked(buildResult());
                }
                reportEvent("9000000042");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLog.d("ToSdk", "TTSplashAdWrap", "loadSplashAd onAdShow", type);
                if (listener != null) {
                    listener.onAdShow(buildResult());
                }
                reportEvent("9000000041");
            }

            // Skip and time-over both map to onAdClose, so the listener sees a single close event
            // and cannot tell the two apart.
            @Override
            public void onAdSkip() {
                AdLog.d("ToSdk", "TTSplashAdWrap", "loadSplashAd onAdSkip");
                if (listener != null) {
                    listener.onAdClose(buildResult());
                }
            }

            @Override
            public void onAdTimeOver() {
                AdLog.d("ToSdk", "TTSplashAdWrap", "loadSplashAd onAdTimeOver");
                if (listener != null) {
                    listener.onAdClose(buildResult());
                }
            }
        });
    }

    /**
     * Asks TTAdLoader for an AdInfo built from the position, app and page ids each time a listener
     * callback needs one.
     */
    private AdInfo buildResult() {
        return TTAdLoader.buildAdInfo(getPositionId(), getAppId(), getPageId());
    }

    /**
     * Sends one report per call. It combines the given event code with the wrapper's app, page,
     * position and ad ids and with fixed event-type and version strings; nothing is kept between
     * calls.
     */
    private void reportEvent(final String event) {
        final AdReport.Builder builder = new AdReport.Builder();
        builder.setAppId(getAppId());
        builder.setEvent(event);//上报事件
        builder.setEventType("10");//上报事件类型
        builder.setVersion("15");//上报版本
        builder.setPageId(getPageId());//上报广告 页面id
        builder.setPositionId(getPositionId());
        builder.setAdId(getAdId());
        ReportSender.send(builder.build());
    }
}

/*
 * Adapts a loaded draw-video ad to the shared DrawAdListener interface. renderView attaches the
 * interaction listener, builds the ad view for the activity and reports success at once, in the
 * same call. The view is kept so that later click callbacks can hand it back. Show and click
 * callbacks send reports, but only clicks are forwarded to the listener; the video playback
 * callbacks only log.
 */
package com.to.adsdk.wrapper.draw;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;
import com.to.adsdk.AdCallback;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;
import mediation.client.api.AdError2;

public class KsDrawAdWrap extends DrawAdWrap {
    private KsDrawAd ksDrawAd;
    private DrawAdListener drawListener;
    /**
     * Set by renderView and passed back to onAdClicked; it stays null until a render reaches
     * getDrawView.
     */
    private View adView;

    public KsDrawAdWrap(KsDrawAd ksDrawAd, AdCallback adCallback) {
        super(adCallback);
        this.ksDrawAd = ksDrawAd;
    }

    @Override
    public void renderView(Activity activity, DrawAdListener listener) {
        // A null or finishing activity ends the call with no callback, so the caller gets neither
        // success nor failure.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdLog.d("ToSdk", "KSDrawVideoAdWrap", "renderView", adId, pageId);
        if (ksDrawAd == null) {
            if (listener != null) {
                listener.onRenderFail(new AdError2("", "mKsDrawAd is null"));
            }
            return;
        }
        // Each render replaces the stored listener, so clicks go to whichever listener was passed
        // last.
        drawListener = listener;
        // The interaction listener is set again on every render, replacing the one bound before.
        bindAdListener(ksDrawAd);

        adView = ksDrawAd.getDrawView(activity);

        if (listener != null) {
            // Success is reported in the same call, right after getDrawView, unlike the TT
            // wrapper, which waits for an SDK render callback.
            listener.onRenderSuccess(adView);
        }
    }

    private void bindAdListener(KsDrawAd ksDrawAd) {
        ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onAdClicked", adId, pageId);
                reportEvent("9000000042");
                if (drawListener != null) {
                    drawListener.onAdClicked(adView);
                }
            }

            @Override
            public void onAdShow() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onAdShow", adId, pageId);
                reportEvent("9000000041");
            }

            @Override
            public void onVideoPlayEnd() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onVideoPlayEnd", adId, pageId);
            }

            @Override
            public void onVideoPlayError() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onVideoPlayError", adId, pageId);
            }

            @Override
            public void onVideoPlayPause() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onVideoPlayPause", adId, pageId);
            }

            @Override
            public void onVideoPlayResume() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onVideoPlayResume", adId, pageId);
            }

            @Override
            public void onVideoPlayStart() {
                AdLog.d("ToSdk", "KSDrawVideoAdWrap", "onVideoPlayStart", adId, pageId);
            }
        });
    }

    /**
     * Builds and sends one report for the given event code, using fields inherited from DrawAdWrap
     * and fixed event-type and version strings.
     */
    private void reportEvent(String event) {
        AdReport.Builder builder = new AdReport.Builder();
        builder.setAppId(positionId);
        builder.setEvent(event);//上报事件
        builder.setEventType("15");//上报事件类型
        builder.setVersion("28");//上报版本
        builder.setPageId(pageId);//上报广告 页面id
        builder.setPositionId(adId);
        builder.setAdId(appId);
        ReportSender.send(builder.build());
    }
}

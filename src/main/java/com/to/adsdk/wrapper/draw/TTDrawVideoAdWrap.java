/*
 * Adapts a loaded express draw-video ad to DrawAdListener. renderView registers an interaction
 * listener and then starts rendering. Success or failure reaches the caller only through the SDK
 * callbacks, not from renderView itself. Render results and clicks are forwarded to the listener,
 * while shows and clicks also send reports.
 */
package com.to.adsdk.wrapper.draw;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdCallback;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;
import mediation.client.api.AdError2;

public class TTDrawVideoAdWrap extends DrawAdWrap {
    private TTNativeExpressAd expressAd;
    private DrawAdListener drawListener;

    public TTDrawVideoAdWrap(TTNativeExpressAd expressAd, AdCallback adCallback) {
        super(adCallback);
        this.expressAd = expressAd;
    }

    @Override
    public void renderView(Activity activity, DrawAdListener listener) {
        // Returns without any callback for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdLog.d("ToSdk", "TTDrawVideoAdWrap", "renderView", adId, pageId);
        if (expressAd == null) {
            if (listener != null) {
                listener.onRenderFail(new AdError2("", "mTTNativeExpressAd is null"));
            }
            return;
        }
        // Kept in a field so that the anonymous callbacks read the listener from the latest
        // render; a later call replaces it.
        drawListener = listener;
        // Registered before render() so that any render result fired by that call can reach the
        // listener.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdLog.d("ToSdk", "TTDrawVideoAdWrap", "setExpressInteractionListener onAdClicked",
                        adId, pageId);
                // The report is sent before the listener is told, so a listener that throws does
                // not stop the report.
                reportEvent("9000000042");
                if (drawListener != null) {
                    drawListener.onAdClicked(view);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLog.d("ToSdk", "TTDrawVideoAdWrap", "setExpressInteractionListener onAdShow",
                        adId, pageId);
                reportEvent("9000000041");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdLog.e("ToSdk", "TTDrawVideoAdWrap", "setExpressInteractionListener onRenderFail",
                        adId, pageId);
                if (drawListener != null) {
                    // The SDK's int code becomes the AdError2 code string; for example, code 123
                    // becomes "123".
                    drawListener.onRenderFail(new AdError2("" + code, msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AdLog.d("ToSdk", "TTDrawVideoAdWrap", "setExpressInteractionListener onRenderSuccess",
                        width, height, adId, pageId);
                if (drawListener != null) {
                    drawListener.onRenderSuccess(view);
                }
            }
        });
        // Render results come back only through the callbacks registered above, never as a return
        // value.
        expressAd.render();
    }

    /**
     * Sends one report per call with the given event code, ids inherited from DrawAdWrap and fixed
     * type and version strings.
     */
    private void reportEvent(String event) {
        final AdReport.Builder builder = new AdReport.Builder();
        builder.setAppId(positionId);
        //上报事件
        builder.setEvent(event);
        //上报事件类型
        builder.setEventType("15");
        //上报版本
        builder.setVersion("15");
        //上报广告 页面id
        builder.setPageId(pageId);
        builder.setPositionId(adId);
        builder.setAdId(appId);
        ReportSender.send(builder.build());
    }
}

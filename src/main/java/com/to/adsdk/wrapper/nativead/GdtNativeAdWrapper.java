/*
 * The constructor builds a NativeExpressAD sized from the config and registers one listener for
 * all its events; loadAd requests a single ad, onADLoaded keeps the first returned view, and
 * render draws that view and announces it as exposed. Each load outcome, exposure and click sends
 * a report, and failed loads either fall back to the dispatcher's loader or report an error. pause
 * and resume do nothing.
 */
package com.to.adsdk.wrapper.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import java.util.List;

import mediation.client.api.AdError2;

/**
 * Wraps a GDT NativeExpressAD. Load results go to wrapperListener, and clicks and closes go to
 * the listener given to render().
 */
public class GdtNativeAdWrapper extends BaseNativeAdWrapper {

    private com.to.adsdk.listener.NativeAdListener wrapperListener;

    private NativeExpressAD expressAd;

    private NativeExpressADView nativeExpressView;
    /**
     * Set by render, so clicks and closes before the first render reach no listener.
     */
    private NativeAdListener currentListener;

    public GdtNativeAdWrapper(final Activity activity, AdCallback aConfig, com.to.adsdk.listener.NativeAdListener aListener) {
        super(aConfig);
        wrapperListener = aListener;

        // A height of 0 means wrap content: config 320 by 0 gives ADSize(320, WRAP_CONTENT), while
        // 320 by 200 is used as is.
        int height = aConfig.getHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : aConfig.getHeight();

        ADSize adSize = new ADSize(aConfig.getWidth(), height);
        expressAd = new NativeExpressAD(activity, adSize, getAppId(), aConfig.getPosId(), new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADLoaded");
                // Only the first view is kept; an empty or null list leaves nativeExpressView
                // unchanged, yet wrapperListener is still told the load succeeded.
                if (adList != null && !adList.isEmpty()) {
                    nativeExpressView = adList.get(0);
                }

                if (wrapperListener != null) {
                    wrapperListener.onAdLoaded(GdtNativeAdWrapper.this);
                }
                reportEvent("9000000039");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADExposure");
                reportEvent("9000000041");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADClicked");
                if (currentListener != null) {
                    currentListener.onAdClicked(adView);
                }
                reportEvent("9000000042");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADClosed");
                if (currentListener != null) {
                    currentListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLog.i("ToSdk", "GDTNativeAdWrap", "onNoAD");
                reportEvent("9000000040");
                // With fallback allowed the same config and wrapperListener go to the dispatcher's
                // loader and no error is raised; otherwise the GDT error code becomes a string
                // code on AdError2.
                if (adConfig != null && aConfig.isFallbackAllowed()) {
                    AdDispatcher.getLoader().loadNativeAd(activity, aConfig, wrapperListener);
                } else {
                    if (aListener != null) {
                        aListener.onError(new AdError2(String.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
                    }
                }
            }


        });

        expressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        expressAd.setVideoPlayPolicy(1);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void loadAd() {
        if (expressAd != null) {
            // Requests exactly one ad, matching onADLoaded keeping only the first.
            expressAd.loadAD(1);
        }
    }

    @Override
    public void render(Activity activity, NativeAdListener listener) {
        // A missing or finishing activity returns before currentListener is replaced.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        currentListener = listener;
        if (nativeExpressView != null) {
            nativeExpressView.render();
        }

        // Exposure is announced even when no view was loaded, in which case the listener gets a
        // null view.
        if (currentListener != null) {
            currentListener.onAdExposed(nativeExpressView, adPosition);
        }
    }


    @Override
    public void destroy() {
        // Destroys the loaded view only; the NativeExpressAD itself is kept.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
    }

    /**
     * Unlike the Anythink wrapper, every report here has result code 8 and the app id as extra,
     * and carries no event info.
     */
    private void reportEvent(String event) {
        AdReport.Builder builder = new AdReport.Builder();
        builder.setTag(getTag());
        builder.setEventId(event);
        builder.setSourceType("11");
        builder.setResultCode("8");
        builder.setExtra(getAppId());
        builder.setPlacementId(getPlacementId());
        builder.setSlotId(getSlotId());
        ReportSender.send(builder.build());
    }
}

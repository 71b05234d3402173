/*
 * Loads GDT ads for the splash, reward video and native formats, and turns the SDK callbacks into
 * the shared listener events and analytics reports. A single instance is reached through
 * getInstance. Each load method reads the code, placement and slot ids from the AdCallback, builds
 * an AdInfo from them with buildAdResult, and reports progress through reportEvent with a
 * per-format step. Interstitial and draw video are not served here: they either hand the request
 * to AdDispatcher when the callback allows fallback, or report error -9995 to the listener. Loaded
 * reward video adapters are cached by placement id and removed once shown or on error.
 */
package com.to.adsdk.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adcore.open.api.AdInfo;
import mediation.client.api.AdError2;
import com.qq.e.ads.cfg.GDTAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.adsdk.wrapper.nativead.GdtNativeAdWrapper;
import com.to.adsdk.rewardvideo.QqRewardAdapter;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import java.util.Map;

/**
 * Ad loader backed by the GDT SDK.
 */

public class GdtAdLoader extends BaseAdLoader {

    /**
     * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, so
     * the loader is created lazily and exactly once even with concurrent callers.
     */
    final static class InstanceHolder {
        final static GdtAdLoader instance = new GdtAdLoader();
    }

    public static GdtAdLoader getInstance() {
        return GdtAdLoader.InstanceHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the loader; the GDTAD.class reference ties
     * construction to the GDT SDK being on the classpath.
     */
    private GdtAdLoader() {
        AdLog.d("ToSdk",
                "GDTAdLoader", "GDTAdLoader",GDTAD.class.getCanonicalName());
    }

    @Override
    public void loadNativeAd(Activity activity, AdCallback adCallback, NativeAdListener listener) {
        // A null callback ends the call silently: no listener event is raised and nothing is
        // reported.
        if (adCallback == null) {
            return;
        }
        // The wrapper performs the load and drives the listener; the request report with step 11
        // is sent right after loading starts.
        new GdtNativeAdWrapper(activity, adCallback, listener).loadAd();
        reportEvent("9000000038", "11", adCallback);
    }

    @Override
    public void loadInterstitialAd(final  @NonNull Activity activity,
                                   final  @NonNull AdCallback adCallback,
                                   InterstitialAdListener listener) {
        // The callback is dereferenced without a check, so callers must pass a non-null
        // AdCallback, as the annotation states.
        final String codeId = adCallback.getCodeId();
        final String pid = adCallback.getPlacementId();
        final String slotId = adCallback.getSlotId();
        AdLog.d("ToSdk",
                "GDTAdLoader", "loadInterstitialAd",
                "no implementation");
        // With fallback enabled, the same request goes back to AdDispatcher; otherwise the
        // listener, if any, gets error code -9995 together with this request's ids.
        if (adCallback.isFallback()) {
            AdDispatcher.getInstance().loadInterstitialAd(
                    activity, adCallback, listener);
        } else if (listener != null) {
            listener.onError(new AdError2(String.valueOf(-9995),
                    "method no implementation"),
                    buildAdResult(codeId, pid, slotId));
        }
    }

    @Override
    public void loadSplashAd(final  Activity activity,
                             final  AdCallback adCallback,
                             final  View logoView,
                             final  ViewGroup container,
                             final AdEventListener listener) {
        // Same rule as the native path: without a callback there is no load and no events.
        if (adCallback == null) {
            return;
        }
        final String codeId = adCallback.getCodeId();
        final String pid = adCallback.getPlacementId();
        final String sourceTag = adCallback.getSourceTag();
        final String slotId = adCallback.getSlotId();
        AdLog.i("ToSdk",
                "GDTAdLoader", "开始加载 开屏广告",
                sourceTag, pid);

        // The SDK listener closes over the ids and the caller's listener, so every later event is
        // reported against this request; the SDK receives the app id and placement id from the
        // callback.
        SplashAD splashAD = new SplashAD(activity,
                logoView,
                adCallback.getAppId(),
                pid,
                new SplashADListener() {
                        @Override
                        public void onADDismissed() {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onADDismissed");
                            if (listener != null) {
                                listener.onAdClose(buildAdResult(codeId, pid, slotId));
                            }
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onNoAD",
                                    adError.getErrorCode(),
                                    adError.getErrorMsg());
                            reportEvent("9000000040",
                                    "10", adCallback);
                            // On no fill, the failure is reported first. Then either the
                            // dispatcher retries with the same views and listener, or the listener
                            // receives the GDT error code and message converted into an AdError2.
                            if (adCallback.isFallback()) {
                                AdDispatcher.getInstance().loadSplashAd(
                                        activity, adCallback, logoView, container, listener);
                            } else if (listener != null && adError != null) {
                                listener.onError(new AdError2(String.valueOf(adError.getErrorCode()),
                                                adError.getErrorMsg()),
                                        buildAdResult(codeId, pid, slotId));
                            }
                        }

                        @Override
                        public void onADPresent() {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onADPresent");
                            if (listener != null) {
                                listener.onAdShow(buildAdResult(codeId, pid, slotId));
                            }
                            // The show report is sent after the listener is notified; clicks below
                            // follow the same order.
                            reportEvent("9000000041",
                                    "10", adCallback);
                        }

                        @Override
                        public void onADClicked() {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onADClicked");
                            if (listener != null) {
                                listener.onAdClicked(buildAdResult(codeId, pid, slotId));
                            }
                            reportEvent("9000000042",
                                    "10", adCallback);
                        }

                        // Countdown ticks and exposure are only logged; neither reaches the
                        // listener or the report.
                        @Override
                        public void onADTick(long millisUntilFinished) {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onADTick",
                                    millisUntilFinished);
                        }

                        @Override
                        public void onADExposure() {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onADExposure");
                        }

                        @Override
                        public void onADLoaded(long expireTimestamp) {
                            AdLog.d("ToSdk",
                                    "GDTAdLoader", "onADLoaded",
                                    expireTimestamp);
                            if (listener != null) {
                                // The ad object is null because the splash is rendered straight
                                // into the container by fetchAndShowIn; false marks a fresh load
                                // rather than a cached one, the same flag the reward path uses.
                                listener.onAdLoaded(null, buildAdResult(codeId, pid, slotId),
                                        false);
                            }
                            reportEvent("9000000039", "10", adCallback);
                        }
                    },
                0,
                null);
        // Fetching starts before onAdRequest and the request report, so in this method both follow
        // the SDK call.
        splashAD.fetchAndShowIn(container);
        if (listener != null) {
            listener.onAdRequest(buildAdResult(codeId, pid, slotId));
        }
        reportEvent("9000000038", "10", adCallback);
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, final AdCallback adCallback,
                                   final RewardVideoAdListener listener) {
        if (adCallback == null) {
            return;
        }
        final String pid = adCallback.getPlacementId();
        final String slotId = adCallback.getSlotId();
        // isLoadForCache is only logged; isCacheAvailable decides whether a cached adapter for
        // this placement is tried before a new request.
        boolean isCacheAvailable = adCallback.isCacheAvailable();
        boolean isLoadForCache = adCallback.isLoadForCache();
        AdLog.i("ToSdk",
                "GDTAdLoader", "开始加载 激励视频广告",
                pid, "isCacheAvailable",isCacheAvailable, "isLoadForCache",isLoadForCache);
        if (isCacheAvailable) {
            // This loader stores only QqRewardAdapter instances under a placement id (see
            // onADLoad), which the cast relies on. A hit reuses the adapter, rebinds it to this
            // request's slot id and source tag, and reports it as loaded with the cached flag set,
            // skipping the SDK request and its reports.
            RewardAdBase adapter = (QqRewardAdapter) getCacheAd(pid);
            if (adapter != null) {
                adapter.setIds(slotId, adCallback.getSourceTag());
                AdLog.i("ToSdk",
                        "GDTAdLoader", "onRewardedVideoAdLoaded from cache", pid);
                if (listener != null) {
                    listener.onAdLoaded(adapter,
                            buildAdResult(adCallback.getCodeId(), pid, slotId), true);
                }
                return;
            }
        }
        final String codeId = adCallback.getCodeId();
        // On a cache miss, onAdReady fires before the SDK ad is even created.
        if (listener != null) {
            listener.onAdReady(buildAdResult(codeId, pid, slotId));
        }
        final QqRewardAdapter adapter = new QqRewardAdapter(adCallback);
        // One AdInfo is built up front and shared by every adapter event of this load; the error
        // path builds its own.
        final AdInfo adInfo = buildAdResult(codeId, pid, slotId);
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity,
                adCallback.getAppId(), pid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AdLog.i("ToSdk",
                        "GDTAdLoader", "loadRewardVideoAd onRewardVideoAdLoad", pid);
                if (listener != null) {
                    listener.onAdLoaded(adapter, adInfo, false);
                }
                // The adapter is cached under the placement id only after a successful load, so a
                // later call with the cache available can reuse it.
                putCacheAd(pid, adapter);
                reportEvent("9000000039", "14", adCallback);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                adapter.onAdShow(adInfo);
                adapter.onAdExposed(adInfo);
                // Once shown, the adapter is removed from the cache under its placement id, so a
                // later lookup for pid does not return it.
                getInstance().removeCacheAd(pid);
            }

            // Exposure is forwarded from onADShow instead, so this callback and onVideoCached do
            // nothing.
            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward map from the SDK is ignored; the adapter is only told that the reward
                // was verified.
                adapter.onRewardVerify(adInfo);
            }

            @Override
            public void onADClick() {
                adapter.onAdVideoBarClick(adInfo);
            }

            @Override
            public void onVideoComplete() {
                adapter.onVideoComplete(adInfo);
            }

            @Override
            public void onADClose() {
                adapter.onAdClose(adInfo);
            }

            @Override
            public void onError(AdError adError) {
                AdLog.e("ToSdk",
                        "GDTAdLoader", "loadRewardVideoAd onAdError",
                        adError.getErrorCode(), adError.getErrorMsg(), pid);
                // The failure is reported and the placement's cache entry is removed before the
                // fallback or the error delivery.
                reportEvent("9000000040", "14", adCallback);
                getInstance().removeCacheAd(pid);
                if (adCallback.isFallback()) {
                    AdDispatcher.getInstance().loadRewardVideoAd(
                            activity, adCallback, listener);
                } else if (listener != null) {
                    listener.onError(new AdError2(String.valueOf(adError.getErrorCode()),
                                    adError.getErrorMsg()),
                            buildAdResult(codeId, pid, slotId));
                }
            }
        });
        // The adapter receives the SDK ad before loadAD is called, so it already holds the ad when
        // onADLoad hands it to the listener.
        adapter.setRewardVideoAd(rewardVideoAD);
        rewardVideoAD.loadAD();
        reportEvent("9000000038", "14", adCallback);
    }

    @Override
    public void loadDrawVideoAd(final Activity activity, final AdCallback adCallback,
                                DrawAdLoadListener listener) {
        // As in the interstitial path, the callback must be non-null, and the result is either
        // fallback to AdDispatcher or error -9995.
        final String codeId = adCallback.getCodeId();
        final String pid = adCallback.getPlacementId();
        final String sourceTag = adCallback.getSourceTag();
        final String slotId = adCallback.getSlotId();
        AdLog.d("ToSdk",
                "GDTAdLoader", "loadDrawVideoAd", "no implementation",
                sourceTag, pid);

        if (adCallback.isFallback()) {
            AdDispatcher.getInstance().loadDrawVideoAd(activity, adCallback, listener);
        } else if (listener != null) {
            listener.onError(new AdError2(String.valueOf(-9995),
                    "method no implementation"), buildAdResult(codeId, pid, slotId));
        }
    }


    /**
     * The ad type is always "8".
     */
    public static AdInfo buildAdResult(String codeId, String placementId, String slotId) {
        // Being public and static, this can be called without the loader instance; the type string
        // matches the one reportEvent sets.
        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setAdType("8");
        builder.setCodeId(codeId);
        builder.setPlacementId(placementId);
        builder.setSlotId(slotId);
        return builder.build();
    }

    /**
     * Builds one report per call with the given event id and step and the fixed type 8. The four
     * ids are copied from the callback only when it is non-null, and the report is sent at once
     * through ReportSender.
     */
    private void reportEvent(String eventId, String step, AdCallback adCallback) {
        AdReport.Builder builder = new AdReport.Builder();
        builder.setEventId(eventId);
        builder.setStep(step);
        builder.setType("8");
        if (adCallback != null) {
            builder.setCodeId(adCallback.getCodeId());
            builder.setPlacementId(adCallback.getPlacementId());
            builder.setSourceTag(adCallback.getSourceTag());
            builder.setSlotId(adCallback.getSlotId());
        }
        ReportSender.send(builder.build());
    }
}

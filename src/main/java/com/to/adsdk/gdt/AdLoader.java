/*
 * Loads splash, native, interstitial, reward video and draw ads from the mediation SDK for one
 * shared loader instance. It turns each SDK callback into a call on the app's listener types and
 * sends matching events through ReportSender. When a load fails and adCallback.isFallback() is
 * set, the same request goes to AdDispatcher instead of raising an error. Interstitial and reward
 * loads can reuse a ready ad from the cache in BaseAdLoader, keyed by code id. A network-loaded ad
 * is stored there when caching is enabled and removed once it is shown, closed or fails.
 */
package com.to.adsdk.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.adsdk.wrapper.ad.AdWrapper;
import com.to.adsdk.wrapper.ad.ExpressAdWrapper;
import com.to.adsdk.wrapper.nativead.AnythinkNativeAdWrapper;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.rewardvideo.RewardVideoAdapter;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import java.util.HashMap;
import java.util.Map;

import adcore.open.api.AdInfo;
import mediation.client.api.AdError2;
import mediation.sdk.core.api.AdConfig;
import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;
import mediation.sdk.interstitial.api.InterstitialAd;
import mediation.sdk.interstitial.api.InterstitialAdLoadListener;
import mediation.sdk.reward.api.RewardAdHandle;
import mediation.sdk.reward.api.RewardAdListener;
import mediation.sdk.splash.api.SplashAd;
import mediation.sdk.splash.api.SplashAdListener;

public class AdLoader extends BaseAdLoader {

    /**
     * Holder-class idiom: INSTANCE is created when InstanceHolder is first initialised, which the
     * JVM does once and without races on the first call here.
     */
    public static AdLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance() is the only way to obtain the loader; the constructor only logs
     * the current AdConfig.
     */
    private AdLoader() {
        AdLog.w("ToSdk", "ATAdLoader", "ATAdLoader", AdConfig.getInstance());
    }

    /**
     * Builds the AdInfo handed to app listeners. With a null adEventInfo, as in every load, ready
     * and error path below, the result carries only platform, source, code id and slot id, with no
     * ad type, ad code or event info.
     */
    public static AdInfo buildAdInfo(String appId, String adCodeId, String adSlotId,
                                     AdEventInfo adEventInfo) {
        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setPlatform("2");
        builder.setCodeId(adCodeId);
        builder.setSource(appId);
        builder.setSlotId(adSlotId);
        if (adEventInfo != null) {
            builder.setAdType(String.valueOf(adEventInfo.getAdType()));
            builder.setAdCode(adEventInfo.getAdCode());
            builder.setEventInfo(adEventInfo);
        }
        return builder.build();
    }

    /**
     * Shorthand for the five-argument form with no extra text.
     */
    public static void reportAdEvent(String eventId, String type, AdCallback adCallback,
                                     AdEventInfo adEventInfo) {
        reportAdEvent(eventId, type, adCallback, adEventInfo, null);
    }

    /**
     * Builds one report and sends it straight away. A null adCallback leaves source, code, scene
     * and slot unset, and a null adEventInfo leaves ad type and ad code unset. The type argument
     * marks the format: "10" splash, "11" native, "13" interstitial, "14" reward video.
     */
    public static void reportAdEvent(String eventId, String type, AdCallback adCallback,
                                     AdEventInfo adEventInfo, String more) {
        AdReport.Builder builder = new AdReport.Builder();
        builder.setEventId(eventId);
        builder.setPlatform("2");
        builder.setType(type);
        builder.setExtra(more);
        if (adCallback != null) {
            builder.setSource(adCallback.getAdSource());
            builder.setCodeId(adCallback.getCodeId());
            builder.setSceneId(adCallback.getSceneId());
            builder.setSlotId(adCallback.getSlotId());
        }
        if (adEventInfo != null) {
            builder.setAdType(String.valueOf(adEventInfo.getAdType()));
            builder.setAdCode(adEventInfo.getAdCode());
        }
        ReportSender.send(builder.build());
    }

    /**
     * 开屏
     */
    @Override
    public void loadSplashAd(final Activity activity, final AdCallback adCallback, final View showView,
                             final ViewGroup loadAdContainer, final AdEventListener listener) {
        // No callbacks are made and nothing is reported for a null request, so the listener is
        // never told.
        if (adCallback == null) {
            return;
        }
        final String adSource = adCallback.getAdSource();
        final String adCodeId = adCallback.getCodeId();
        final String adSceneId = adCallback.getSceneId();
        final String adSlotId = adCallback.getSlotId();
        AdLog.i("ToSdk", "ATAdLoader", "开始加载 开屏广告", "adSceneId:" + adSceneId, "adCodeId:" + adCodeId);
        // Lets the load callback reach the splash ad it was created with
        final class SplashAdHolder{
            private SplashAd ad;

            private void setAd(SplashAd ad){
                this.ad = ad;
            }
        }
        final SplashAdHolder holder = new SplashAdHolder();
        SplashAd ad = new SplashAd(activity, adCodeId, new SplashAdListener() {

            @Override
            public void onAdLoaded() {
                AdLog.i("ToSdk", "ATAdLoader", "onAdLoaded");
                if (listener != null) {
                    listener.onAdLoaded(null,
                            buildAdInfo(adSource, adCodeId, adSlotId, null), true);
                }
                reportAdEvent("9000000039", "10", adCallback, null);

                // If the SDK reported a load before setAd ran, the holder is still empty and the
                // ad is not shown automatically.
                if (holder.ad != null) {
                    holder.ad.show(activity, loadAdContainer);
                }
            }

            @Override
            public void onAdFailed(AdErrorCause errorCause) {
                AdLog.i("ToSdk", "ATAdLoader", "onNoAdError");
                reportAdEvent("9000000040", "10", adCallback, null);
                // Fallback hands the same activity, views and listener to AdDispatcher, so that
                // path gives no onError. Without fallback, a null errorCause also means no
                // onError, and the listener hears nothing.
                if (adCallback.isFallback()) {
                    AdDispatcher.getInstance().loadSplashAd(activity, adCallback, showView, loadAdContainer, listener);
                } else if (listener != null && errorCause != null) {
                    listener.onError(new AdError2(errorCause), buildAdInfo(adSource, adCodeId, adSlotId, null));
                }
            }

            @Override
            public void onAdShow(AdEventInfo adEventInfo) {
                AdLog.i("ToSdk", "ATAdLoader", "onAdShow");
                if (listener != null) {
                    listener.onAdShow(buildAdInfo(adSource, adCodeId, adSlotId, adEventInfo));
                }
                reportAdEvent("9000000041", "10", adCallback, adEventInfo);
            }

            @Override
            public void onAdDismiss(AdEventInfo adEventInfo) {
                AdLog.i("ToSdk", "ATAdLoader", "onAdDismiss");
                // Dismiss is passed on as onAdClose but, unlike show and click, sends no report.
                if (listener != null) {
                    listener.onAdClose(buildAdInfo(adSource, adCodeId, adSlotId, adEventInfo));
                }
            }

            @Override
            public void onAdClick(AdEventInfo adEventInfo) {
                AdLog.i("ToSdk", "ATAdLoader", "onAdClick");
                if (listener != null) {
                    listener.onAdClicked(buildAdInfo(adSource, adCodeId, adSlotId, adEventInfo));
                }
                reportAdEvent("9000000042", "10", adCallback, adEventInfo);
            }

        });
        holder.setAd(ad);
        // Size extras are only added when positive, so a width or height of zero or less is left
        // to the SDK default; for example width 720, height 0 gives a map with only key_width.
        Map<String, Object> map = new HashMap<>();
        if (adCallback.getWidth() > 0) {
            map.put("key_width", adCallback.getWidth());
        }
        if (adCallback.getHeight() > 0) {
            map.put("key_height", adCallback.getHeight());
        }

        ad.setExtras(map);

        // An ad that is already ready is shown at once without a new request. Otherwise loadAd()
        // runs and onAdLoaded shows it through the holder.
        if (ad.isReady()) {
            AdLog.i("ToSdk", "ATAdLoader",
                    "SplashAd is ready to show.");
            ad.show(activity, loadAdContainer);
        } else {
            AdLog.i("ToSdk", "ATAdLoader",
                    "SplashAd isn't ready to show, start to request.");
            ad.loadAd();
        }
        // The load-start report is sent in both branches, after show or loadAd has been called.
        reportAdEvent("9000000038", "10", adCallback, null);
    }

    /**
     * 原生
     */
    @Override
    public void loadNativeAd(Activity activity, final AdCallback adCallback, final NativeAdListener listener) {
        if (adCallback == null) {
            return;
        }
        final String adCodeId = adCallback.getCodeId();
        AdLog.i("ToSdk", "ATAdLoader", "开始加载 原生广告", adCallback.getSceneId(), adCodeId);

        // The wrapper owns the whole native flow, including listener callbacks; this method only
        // starts it and sends the start report.
        AnythinkNativeAdWrapper wrapper = new AnythinkNativeAdWrapper(activity, adCallback, listener);
        wrapper.loadAd();
        reportAdEvent("9000000038", "11", adCallback, null);
    }

    /**
     * 插屏
     */
    @Override
    public void loadInterstitialAd(Activity activity, final AdCallback adCallback,
                                   final InterstitialAdListener listener) {
        if (adCallback == null) {
            return;
        }
        final String adCodeId = adCallback.getCodeId();
        AdLog.i("ToSdk", "ATAdLoader", "开始加载 插屏广告", adCodeId);
        final boolean isNeedCache = adCallback.isCacheAvailable();
        final String adSlotId = adCallback.getSlotId();
        // The cache path only runs when the request allows caching. A missing entry, an empty
        // wrapped ad or one that is not ready falls through to a fresh network load. An entry that
        // is not ready stays in the cache until it is overwritten or removed.
        if (isNeedCache) {
            // The cache is keyed only by code id, so the entry stored under this id must be an
            // ExpressAdWrapper for the generic return to fit.
            ExpressAdWrapper expressAd = getCacheAd(adCodeId);
            if (expressAd != null) {
                // The cached wrapper may have been loaded for another slot, so it takes this
                // request's slot id before use.
                expressAd.setPlacementId(adSlotId);
                InterstitialAd ad = expressAd.getAd();
                if (ad != null && ad.isReady()) {
                    AdLog.i("ToSdk", "ATAdLoader",
                            "onInterstitialAdLoaded from cache", adCodeId);
                    // Rebinding with isNeedCache false points the SDK events at this request's
                    // listener without storing the ad in the cache again. It also restores the SDK
                    // listener if it was cleared after a load-for-cache.
                    bindInterstitialCallbacks(activity, adCallback, false, expressAd, listener);
                    if (listener != null) {
                        // The last argument true marks a cache hit. AdInfo source comes from the
                        // wrapper's app id, not from adCallback.
                        listener.onAdLoaded(expressAd,
                                buildAdInfo(expressAd.getAppId(), adCodeId, adSlotId, null), true);
                    }
                    return;
                }
            }
        }

        String adSource = adCallback.getAdSource();
        if (listener != null) {
            // onAdReady and the start report are only for network loads. Cache hits skip both.
            listener.onAdReady(buildAdInfo(adSource, adCodeId, adSlotId, null));
        }
        // Each network load uses a new SDK ad and wrapper, bound before loadAd() so no load event
        // is missed.
        InterstitialAd interstitialAd = new InterstitialAd(activity, adCodeId);
        ExpressAdWrapper adWrapper = new ExpressAdWrapper(interstitialAd, adCallback);
        bindInterstitialCallbacks(activity, adCallback, isNeedCache, adWrapper, listener);
        interstitialAd.loadAd();
        reportAdEvent("9000000038", "13", adCallback, null);
    }

    /**
     * Wires two layers. The wrapper's show and close callbacks evict the cache entry for this code
     * id so a shown ad is not handed out again. The SDK listener maps load results to the app
     * listener and forwards display events to the wrapper.
     */
    private void bindInterstitialCallbacks(final Activity activity, final AdCallback adCallback, final boolean isNeedCache,
                                           final ExpressAdWrapper adWrapper, final InterstitialAdListener listener) {
        if (adWrapper == null) {
            return;
        }
        final String adCodeId = adCallback.getCodeId();
        final String adSlotId = adCallback.getSlotId();
        final String appId = adWrapper.getAppId();
        // Replaces any listener set on this wrapper earlier, so after a cache hit only the latest
        // request's callbacks run.
        adWrapper.setListener(new AdWrapper.AdListener() {
            @Override
            public void onAdShow() {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onAdShow", adCodeId);
                removeCacheAd(adCodeId);
            }

            @Override
            public void onAdClose() {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onAdError", adCodeId);
                removeCacheAd(adCodeId);
            }
        });

        // Without an SDK ad there is nothing to listen to, but the wrapper listener above is still
        // set.
        final InterstitialAd interstitialAd = adWrapper.getAd();
        if (interstitialAd == null) {
            return;
        }

        interstitialAd.setAdListener(new InterstitialAdLoadListener() {

            @Override
            public void onAdLoaded() {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdLoaded from network", adCodeId, "isNeedCache", isNeedCache);

                if (listener != null) {
                    // The listener is called before the wrapper is cached, with false marking a
                    // network load.
                    listener.onAdLoaded(adWrapper, buildAdInfo(appId, adCodeId, adSlotId, null), false);
                }
                if (isNeedCache) {
                    putCacheAd(adCodeId, adWrapper);
                }
                // For a load meant only to fill the cache, the SDK listener is detached after this
                // event. Show events then reach the wrapper only once a cache hit binds callbacks
                // again.
                if (adCallback.isLoadForCache()) {
                    interstitialAd.setAdListener(null);
                }
                reportAdEvent("9000000039", "13", adCallback, null);
            }


            @Override
            public void onAdLoadFailed(AdErrorCause adError) {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdLoadFail", adCodeId, adError.getMessage());
                reportAdEvent("9000000040", "13", adCallback, null);
                // The failure report is always sent; fallback then re-dispatches through
                // AdDispatcher, otherwise the error goes to the listener with the wrapper's app
                // id.
                if (adCallback.isFallback()) {
                    AdDispatcher.getInstance().loadInterstitialAd(activity, adCallback, listener);
                } else {
                    if (listener != null) {
                        listener.onError(new AdError2(adError), buildAdInfo(appId, adCodeId, adSlotId, null));
                    }
                }

            }

            @Override
            public void onAdClose(AdEventInfo adEventInfo) {

                //Called when the interstitial ad is closed during interstitial ad display.
                //插屏广告在展示过程中关闭时回调
                if (adWrapper != null) {
                    // Display events go to the wrapper, which handles them in its own way; this
                    // loader only logs them.
                    adWrapper.onAdClosed(adEventInfo);
                }
                AdLog.i("ToSdk", "ATAdLoader", "onInterstitialAdClose", adCodeId);
            }

            @Override
            public void onAdShow(AdEventInfo adEventInfo) {
                if (adWrapper != null) {
                    adWrapper.onAdShown(adEventInfo);
                }
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdShow", adCodeId);
            }

            @Override
            public void onAdClicked(AdEventInfo adEventInfo) {
                if (adWrapper != null) {
                    adWrapper.onAdClicked(adEventInfo);
                }
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdClicked", adCodeId);

            }

            @Override
            public void onAdVideoEnd(AdEventInfo adEventInfo) {
                if (adWrapper != null) {
                    adWrapper.onAdEnd(adEventInfo);
                }
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdVideoEnd", adCodeId);
            }

            @Override
            public void onAdVideoStart(AdEventInfo adEventInfo) {
                if (adWrapper != null) {
                    // Video start is passed to the wrapper's onAdLoaded and video errors to
                    // onAdFailed.
                    adWrapper.onAdLoaded(adEventInfo);
                }
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdVideoStart", adCodeId);
            }

            @Override
            public void onAdVideoError(AdErrorCause adError) {
                if (adWrapper != null) {
                    adWrapper.onAdFailed(adError);
                }
                AdLog.i("ToSdk", "ATAdLoader",
                        "onInterstitialAdVideoError", adCodeId);
            }

        });
    }

    /**
     * 激励视频
     */
    @Override
    public void loadRewardVideoAd(Activity activity, final AdCallback adCallback,
                                   final RewardVideoAdListener listener) {
        if (adCallback == null) {
            return;
        }
        final String adCodeId = adCallback.getCodeId();
        AdLog.i("ToSdk", "ATAdLoader", "开始加载 激励视频广告", adCodeId,
                "isCacheAvailable", adCallback.isCacheAvailable(),
                "isLoadForCache", adCallback.isLoadForCache());
        // Same cache flow as the interstitial load, here with RewardVideoAdapter entries under the
        // code id.
        final boolean isNeedCache = adCallback.isCacheAvailable();
        final String adSlotId = adCallback.getSlotId();
        if (isNeedCache) {
            RewardVideoAdapter ad = getCacheAd(adCodeId);
            if (ad != null) {
                // A cached adapter takes the current slot and scene ids before it is handed out.
                ad.setIds(adSlotId, adCallback.getSceneId());
                RewardAdHandle rewardAd = ad.getAd();
                if (rewardAd != null && rewardAd.isReady()) {
                    AdLog.i("ToSdk", "ATAdLoader",
                            "onRewardedVideoAdLoaded from cache", adCodeId);
                    // isNeedCache false keeps the cached adapter from being stored again when
                    // events arrive for this request.
                    bindRewardedVideoCallbacks(activity, adCallback, false, ad, listener);
                    if (listener != null) {
                        listener.onAdLoaded(ad,
                                buildAdInfo(ad.getSourceTag(), adCodeId, adSlotId, null),
                                true);
                    }
                    return;
                }
            }
        }

        String adSource = adCallback.getAdSource();
        if (listener != null) {
            // onAdReady and the start report only happen for network loads; a cache hit returns
            // before them.
            listener.onAdReady(buildAdInfo(adSource, adCodeId, adSlotId, null));
        }

        RewardAdHandle ad = new RewardAdHandle(activity, adCodeId);
        RewardVideoAdapter adapter = new RewardVideoAdapter(ad, adCallback);
        bindRewardedVideoCallbacks(activity, adCallback, isNeedCache, adapter, listener);
        ad.loadAd();

        reportAdEvent("9000000038", "14", adCallback, null);
    }

    /**
     * Same pattern as bindInterstitialCallbacks: the adapter's show listener evicts the cache
     * entry on show or failure, and the SDK listener reports load results to the app listener and
     * playback events to the adapter.
     */
    private void bindRewardedVideoCallbacks(final Activity activity, final AdCallback adCallback, final boolean isNeedCache,
                                            final RewardVideoAdapter adapter, final RewardVideoAdListener listener) {
        if (adapter == null) {
            return;
        }
        final String adCodeId = adCallback.getCodeId();
        final String adSlotId = adCallback.getSlotId();
        // The source tag is read once here and used in every AdInfo this binding creates.
        final String sourceTag = adapter.getSourceTag();
        adapter.setShowListener(new RewardAdBase.ShowListener() {
            @Override
            public void onAdShow() {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onAdShow", adCodeId);
                removeCacheAd(adCodeId);
            }

            @Override
            public void onAdFailed() {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onAdError", adCodeId);
                removeCacheAd(adCodeId);
            }
        });

        final RewardAdHandle rewardVideoAd = adapter.getAd();
        if (rewardVideoAd == null) {
            return;
        }

        rewardVideoAd.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdLoaded from network", adCodeId,
                        "isNeedCache", isNeedCache);
                if (listener != null) {
                    listener.onAdLoaded(adapter, buildAdInfo(sourceTag, adCodeId, adSlotId, null), false);
                }
                if (isNeedCache) {
                    putCacheAd(adCodeId, adapter);
                }
                // After a load for the cache, later SDK events are dropped until a cache hit
                // rebinds listeners.
                if (adCallback.isLoadForCache()) {
                    rewardVideoAd.setAdListener(null);
                }
                reportAdEvent("9000000039", "14", adCallback, null);
            }

            @Override
            public void onAdClosed(AdEventInfo adEventInfo) {

                //Reward Video ad has been closed.
                //激励视频广告关闭
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdClosed", adCodeId);
                // Close, reward, click, play start, play end and play failure are each passed to a
                // matching adapter report method, with no direct call to the app listener here.
                adapter.reportClose(adEventInfo);
            }

            @Override
            public void onReward(AdEventInfo adEventInfo) {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onReward", adCodeId);
                adapter.reportRewardVerify(adEventInfo);
            }

            @Override
            public void onAdPlayClicked(AdEventInfo adEventInfo) {

                //During the playback of reward video ad, the ad is clicked.
                //激励视频广告播放过程中，广告被点击
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdPlayClicked", adCodeId);
                adapter.reportBarClick(adEventInfo);
            }

            @Override
            public void onAdPlayStart(AdEventInfo adEventInfo) {

                //Reward Video Ad playback has started.
                //激励视频广告开始播放
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdPlayStart", adCodeId);
                adapter.reportShow(adEventInfo);
            }

            @Override
            public void onAdFailed(AdErrorCause adError) {
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdFailed", adCodeId, adError.getMessage());
                reportAdEvent("9000000040", "14", adCallback, null);
                // On failure the report is sent first; fallback then retries through AdDispatcher
                // with the same listener, otherwise the listener receives onError.
                if (adCallback.isFallback()) {
                    AdDispatcher.getInstance().loadRewardVideoAd(activity, adCallback, listener);
                } else {
                    if (listener != null) {
                        listener.onError(new AdError2(adError), buildAdInfo(sourceTag, adCodeId, adSlotId, null));
                    }
                }

            }

            @Override
            public void onAdPlayEnd(AdEventInfo adEventInfo) {

                //Reward Video Ad playback has ended.
                //激励视频广告结束播放
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdPlayEnd", adCodeId);
                adapter.reportVideoComplete(adEventInfo);
            }

            @Override
            public void onAdPlayFailed(AdErrorCause adError, AdEventInfo adEventInfo) {

                //Reward Video Ad playback failed.
                //激励视频广告播放失败
                AdLog.i("ToSdk", "ATAdLoader",
                        "onRewardedVideoAdPlayFailed", adCodeId,
                        adError.getMessage());
                adapter.reportError(adError, adEventInfo);

            }

        });
    }

    /**
     * 加载draw广告
     */
    @Override
    public void loadDrawVideoAd(Activity activity, AdCallback adCallback, DrawAdLoadListener listener) {
        // Draw ads are not loaded here: the request either goes to AdDispatcher when fallback is
        // set or ends with an error built from -9995.
        final String adSource = adCallback.getAdSource();
        final String adCodeId = adCallback.getCodeId();
        final String adSceneId = adCallback.getSceneId();
        final String adSlotId = adCallback.getSlotId();
        AdLog.w("ToSdk", "ATAdLoader", "loadDrawVideoAd", "no implementation", adSceneId, adCodeId);

        if (adCallback.isFallback()) {
            AdDispatcher.getInstance().loadDrawVideoAd(activity, adCallback, listener);


        } else {
            if (listener != null) {
                AdError2 adError = new AdError2(String.valueOf(-9995), "method no implementation");
                listener.onError(adError,
                        buildAdInfo(adSource, adCodeId, adSlotId, null));
            }
        }
    }



    /**
     * Lazy holder for the singleton.
     */
    static final class InstanceHolder {
        static final AdLoader INSTANCE = new AdLoader();
    }
}

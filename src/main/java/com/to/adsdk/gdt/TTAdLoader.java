/*
 * Loads ads through the TTAdSdk library behind the BaseAdLoader interface for five formats:
 * splash, native (feed or express), interstitial, rewarded video and express draw video. Every
 * public load method first checks ensureSdkReady, which initializes the SDK if needed and caches
 * success in a static flag that all calls share. It then builds an AdSlot from the AdCallback's
 * ids and sizes and starts a load whose listener wraps the result in the module's wrapper types,
 * paired with an AdInfo from buildAdInfo. Each request, success and failure goes through
 * reportEvent. On a load error, the splash, reward, feed, express native and draw paths hand the
 * request to AdDispatcher when the callback enables fallback.
 */
package com.to.adsdk.gdt;

import adcore.api.sdk.AdSdk;
import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.adsdk.wrapper.SplashAdWrap;
import com.to.adsdk.wrapper.ad.InteractionAdWrapper;
import com.to.adsdk.wrapper.draw.TTDrawVideoAdWrap;
import com.to.adsdk.wrapper.nativead.FeedAdWrap;
import com.to.adsdk.wrapper.nativead.NativeExpressAdWrap;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.rewardvideo.TtRewardAdapter;
import com.to.base.common.AdLog;
import com.to.base.common.DisplayUtils;
import com.to.base.common.MachineUtils;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲SDK加载器
 */
public class TTAdLoader extends BaseAdLoader {

    /**
     * The JVM creates INSTANCE only when getInstance first touches InstanceHolder, and class
     * initialization guarantees that creation happens once even with concurrent callers.
     */
    static final class InstanceHolder {
        static final TTAdLoader INSTANCE = new TTAdLoader();
    }

    /**
     * Private, so getInstance is the only way to obtain the loader. It already calls
     * TTAdSdk.getAdManager() to log the SDK version, before ensureSdkReady has ever run.
     */
    private TTAdLoader() {
        AdLog.d("ToSdk", "TTAdLoader", "TTAdLoader",
                TTAdSdk.getAdManager().getSDKVersion());
    }

    public static TTAdLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static and never reset. Once any load call sees the SDK ready, every later call on any
     * thread skips the reflection check and initialization. It stays false after a failed check,
     * so the next load tries again.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns false without touching the SDK when either id is null or empty. Otherwise it returns
     * true as soon as TTAdSdk.init has been called with the config built from the callback's app
     * id and name.
     */
    private boolean initSdk(String appId, String appName) {
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appName)) {
            return false;
        }
        AdLog.d("ToSdk", "TTAdLoader", "initTTAdSdk start", appId, appName);
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(AdLog.isDebug())
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程
                .build();

        // Uses the application-wide context from AdSdk rather than the activity passed to the load
        // methods.
        TTAdSdk.init(AdSdk.getContext(), config);
        AdLog.d("ToSdk", "TTAdLoader", "initTTAdSdk end");
        return true;
    }

    /**
     * Decides whether a load may proceed. The cached flag is checked first. Otherwise the SDK's
     * own ready state is read, and initSdk is tried only when that state says not ready. Example:
     * fresh process, SDK not started, appId "x", appName "y" → the reflected value is false,
     * initSdk runs and returns true, the flag is set, and later calls return true at the first
     * check.
     */
    private boolean ensureSdkReady(String appId, String appName) {
        if(initialized.get()) {
            return true;
        }
        try {
            // 通过反射读取穿山甲SDK内部的初始化状态
            Class<?> sdkClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            // Looks up a private static field named "a" and casts its value to AtomicBoolean. A
            // missing class or field, an access or cast failure, or a null value ends in the catch
            // block with false.
            Field f = sdkClass.getDeclaredField("a");
            f.setAccessible(true);
            AtomicBoolean atomicBoolean = (AtomicBoolean) f.get(null);
            boolean isReady = atomicBoolean.get();
            if(!isReady) {
                isReady = initSdk(appId, appName);
            }
            if(isReady) {
                // Set only on success, so empty ids or a reflection error leave later calls free
                // to try again.
                initialized.set(true);
            }
            return isReady;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads a splash ad and, on success, puts its view into container. Without an adCallback or a
     * ready SDK the method returns with no listener callback and no report.
     */
    @Override
    public void loadSplashAd(@NonNull final Activity activity, @NonNull final AdCallback adCallback,
                             final View skipContainer, final ViewGroup container,
                             final AdEventListener listener) {
        if(adCallback == null) {
            return;
        }

        // Each public loader repeats this check with the callback's app id and name, so whichever
        // format loads first triggers initialization.
        boolean isReady = ensureSdkReady(adCallback.getAppId(), adCallback.getAppName());
        if(!isReady){
            AdLog.d("ToSdk", "TTAdLoader", "穿山甲SDK未初始化!!!");
            return;
        }

        final String codeId = adCallback.getCodeId();
        final String placementId = adCallback.getPlacementId();
        final String slotId = adCallback.getSlotId();

        // Each load creates a new TTAdNative bound to the given activity.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The splash image size comes from the callback's express width and height, not from the
        // screen.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                /*支持跳转到应用内Deeplink*/
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adCallback.getExpressWidth(), adCallback.getExpressHeight())
                .build();


        AdLog.i("ToSdk", "TTAdLoader", "开始加载 开屏广告", codeId);
        // onAdRequest carries only the ad info and runs before the request is sent.
        if (listener != null) {
            listener.onAdRequest(buildAdInfo(slotId, codeId, placementId));
        }

        // 超时时间设置为5s
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @MainThread
            @Override
            public void onError(int code, String message) {
                AdLog.e("ToSdk", "TTAdLoader", "loadSplashAd onAdError", code, message, codeId);

                // The failure is reported before either branch runs, so any events from a fallback
                // attempt come after this one.
                reportEvent("9000000040", "10", adCallback);
                // With fallback on, the listener gets no onError here. AdDispatcher receives the
                // same activity, callback, containers and listener to try another source.
                if (adCallback.isFallbackEnabled()) {
                    AdDispatcher.getInstance().dispatch(activity, adCallback, skipContainer, container, listener);
                } else {
                    if (listener != null) {
                        listener.onError(new AdError2(String.valueOf(code), message), buildAdInfo(slotId, codeId, placementId));
                    }
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                AdLog.i("ToSdk", "TTAdLoader", "loadSplashAd onSplashAdLoad");

                if (listener != null) {
                    // The listener hears onAdLoaded before the view is checked. On the null-view
                    // branch below it therefore receives onAdLoaded followed by onError.
                    listener.onAdLoaded(new SplashAdWrap(adCallback, ad, listener), buildAdInfo(slotId, codeId, placementId), false);
                }

                reportEvent("9000000039", "10", adCallback);

                //获取SplashView
                View view = ad.getSplashView();
                // removeAllViews clears whatever the container held before the splash view is
                // added. When container is null the view is never attached and the listener is
                // told through onError.
                if (container != null && view != null) {
                    container.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    container.addView(view);
                } else if (listener != null) {
                    listener.onError(new AdError2(String.valueOf(-9994), "ad view is null"),
                            buildAdInfo(slotId, codeId, placementId));
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                // A timeout never takes the fallback path. The listener, when present, always gets
                // the error, and the failure event is sent after it.
                AdLog.e("ToSdk", "TTAdLoader", "loadSplashAd onTimeout");
                if (listener != null) {
                    listener.onError(new AdError2(String.valueOf(-9999), "time out"),
                            buildAdInfo(slotId, codeId, placementId));
                }
                reportEvent("9000000040", "10", adCallback);
            }
        }, 5000);
        // Sent once the load call has been issued, so the request event follows the onAdRequest
        // callback.
        reportEvent("9000000038", "10", adCallback);
    }

    /**
     * Picks express or feed native loading from the callback's extra JSON. Both private loaders
     * rely on the null and readiness checks done here.
     */
    @Override
    public void loadNativeAd(Activity activity, AdCallback adCallback, NativeAdListener listener) {
        if(adCallback == null) {
            return;
        }
        boolean isReady = ensureSdkReady(adCallback.getAppId(), adCallback.getAppName());
        if(!isReady){
            AdLog.d("ToSdk", "TTAdLoader", "穿山甲SDK未初始化!!!");
            return;
        }

        boolean isExpressAd;
        // Example: extra {"isExpressAd":1} selects loadNativeExpressAd. Null or empty text,
        // unparsable JSON, a missing key (optInt gives 0) or any value other than 1 selects
        // loadFeedAd.
        String extra = adCallback.getExtra();
        if (TextUtils.isEmpty(extra)) {
            isExpressAd = false;
        } else {
            try {
                JSONObject json = new JSONObject(extra);
                isExpressAd = json.optInt("isExpressAd") == 1;
            } catch (JSONException e) {
                e.printStackTrace();
                isExpressAd = false;
            }
        }
        if (isExpressAd) {
            loadNativeExpressAd(activity, adCallback, listener);
        } else {
            loadFeedAd(activity, adCallback, listener);
        }
    }

    /**
     * Loads a single express interstitial sized to the full screen. A load error has no fallback
     * here; it always goes straight to the listener.
     */
    @Override
    public void loadInterstitialAd(Activity activity, AdCallback adCallback, InterstitialAdListener listener) {
        if(adCallback == null) {
            return;
        }
        boolean isReady = ensureSdkReady(adCallback.getAppId(), adCallback.getAppName());
        if(!isReady){
            AdLog.d("ToSdk", "TTAdLoader", "穿山甲SDK未初始化!!!");
            return;
        }

        final String codeId = adCallback.getCodeId();
        final String placementId = adCallback.getPlacementId();
        final String slotId = adCallback.getSlotId();
        // The express view size is the screen width and height from DisplayUtils, alongside a
        // fixed 640 by 320 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtils.getSize(DisplayUtils.WIDTH), DisplayUtils.getSize(DisplayUtils.HEIGHT))
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // onAdReady fires before the load call and carries only the ad info.
        if(listener != null) {
            listener.onAdReady(buildAdInfo(slotId, codeId, placementId));
        }
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.e("ToSdk", "TTAdLoader", "loadInteractionAd onAdError", code, message, codeId);
                if (listener != null) {
                    listener.onError(new AdError2(String.valueOf(code), message), buildAdInfo(slotId, codeId, placementId));
                }
                reportEvent("9000000040", "13", adCallback);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends silently: the listener gets neither onAdLoaded nor
                // onError, and no success or failure event is reported.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                AdLog.i("ToSdk", "TTAdLoader", "loadInteractionAd onNativeExpressAdLoad", codeId);

                // setAdCount(1) asks for one ad, and only the first entry is used.
                TTNativeExpressAd ad = ads.get(0);

                if (listener != null) {
                    listener.onAdLoaded(new InteractionAdWrapper(adCallback, ad),
                            buildAdInfo(slotId, codeId, placementId), false);
                }

                reportEvent("9000000039", "13", adCallback);
            }
        });
        reportEvent("9000000038", "13", adCallback);
    }

    /**
     * Serves a rewarded video from the per-codeId cache when the callback allows it. Otherwise it
     * loads a new one and, if caching is allowed, stores it for later requests with the same
     * codeId.
     */
    @Override
    public void loadRewardVideoAd(Activity activity, final AdCallback adCallback,
                                  final RewardVideoAdListener listener) {
        if(adCallback == null) {
            return;
        }

        boolean isReady = ensureSdkReady(adCallback.getAppId(), adCallback.getAppName());
        if(!isReady){
            AdLog.d("ToSdk", "TTAdLoader", "穿山甲SDK未初始化!!!");
            return;
        }


        final String codeId = adCallback.getCodeId();
        final String placementId = adCallback.getPlacementId();

        final boolean isCacheAvailable = adCallback.isCacheAvailable();
        final boolean isLoadForCache = adCallback.isLoadForCache();

        AdLog.i("ToSdk", "TTAdLoader", "开始加载 激励视频广告", codeId, "isCacheAvailable",
                isCacheAvailable, "isLoadForCache", isLoadForCache);

        if (isCacheAvailable) {
            // The cast holds for entries this class stores, since putCacheAd below is only given
            // TtRewardAdapter instances.
            RewardAdBase cache = (TtRewardAdapter)getCacheAd(codeId);
            if (cache != null) {
                // The cached ad may have been loaded under another request with this codeId, so
                // the current placement and channel ids are set on it before it is handed out.
                cache.setIds(placementId, adCallback.getChannelId());
                AdLog.i("ToSdk", "TTAdLoader", "onRewardedVideoAdLoaded from cache", codeId);
                if (listener != null) {
                    // true is passed only on this cache path; the fresh load passes false. A cache
                    // hit sends no onAdReady and no report events.
                    listener.onAdLoaded(cache, buildAdInfo(adCallback.getSlotId(), codeId, placementId), true);
                }
                return;
            }
        }
        // Read after the cache check. The cache branch reads the slot id from the callback
        // directly.
        final String slotId = adCallback.getSlotId();
        if(listener != null) {
            listener.onAdReady(buildAdInfo(slotId, codeId, placementId));
        }

        // The slot uses the full-screen express size and the user id MachineUtils gets from the
        // activity.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(DisplayUtils.getSize(DisplayUtils.WIDTH), DisplayUtils.getSize(DisplayUtils.HEIGHT))
                        .setUserID(MachineUtils.getUserId(activity))
                        .setOrientation(1)
                        .build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AdLog.e("ToSdk", "TTAdLoader", "loadRewardVideoAd onAdError", code, message, codeId);
                        reportEvent("9000000040", "14", adCallback);
                        if (adCallback.isFallbackEnabled()) {
                            // Fallback goes through the reward overload of dispatch with the same
                            // callback and listener. In that case the listener gets no onError
                            // from here.
                            AdDispatcher.getInstance().dispatch(activity, adCallback, listener);
                        } else {
                            if (listener != null) {
                                listener.onError(new AdError2(String.valueOf(code), message), buildAdInfo(slotId, codeId, placementId));
                            }
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        AdLog.i("ToSdk", "TTAdLoader", "loadRewardVideoAd onRewardVideoAdLoad", codeId);
                        // Wraps the raw ad with this request's callback.
                        TtRewardAdapter ad = new TtRewardAdapter(ttRewardVideoAd, adCallback);
                        if (isCacheAvailable) {
                            // Stored under codeId before the listener sees it, so a later request
                            // with isCacheAvailable can find it through getCacheAd.
                            putCacheAd(codeId, ad);
                        }
                        if (listener != null) {
                            listener.onAdLoaded(ad, buildAdInfo(slotId, codeId, placementId), false);
                        }
                        reportEvent("9000000039", "14", adCallback);
                    }

                    @Override
                    public void onRewardVideoCached() {}
                });
        reportEvent("9000000038", "14", adCallback);
    }

    /**
     * Assumes a non-null adCallback and a ready SDK, both checked by loadNativeAd before it
     * calls this.
     */
    private void loadFeedAd(final Activity activity, final AdCallback adCallback, final NativeAdListener listener) {
        // Requests one self-rendered feed ad with a 640 by 320 image size. Errors and results are
        // reported under type 11, the same type the express path uses.
        final String codeId = adCallback.getCodeId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot,
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AdLog.e("ToSdk", "TTAdLoader", "loadNativeAd onAdError", code, message, codeId);
                        reportEvent("9000000040", "11", adCallback);

                        if (adCallback.isFallbackEnabled()) {
                            // Fallback uses the native overload of dispatch, and the listener is
                            // then left to AdDispatcher.
                            AdDispatcher.getInstance().dispatch(activity, adCallback, listener);
                        } else {
                            if (listener != null) {
                                // Unlike the other formats, both native listener callbacks here
                                // take no AdInfo.
                                listener.onError(new AdError2(String.valueOf(code), message));
                            }
                        }
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            // An empty result returns without a listener callback or any success
                            // report.
                            return;
                        }
                        TTFeedAd ad = ads.get(0);
                        if (listener != null) {
                            // FeedAdWrap also gets the activity, which the express wrapper does
                            // not.
                            listener.onAdLoaded(new FeedAdWrap(activity, adCallback, ad));
                        }
                        reportEvent("9000000039", "11", adCallback);
                    }
                });
        reportEvent("9000000038", "11", adCallback);
    }

    /**
     * Sizes the express draw view to the full screen. Unlike the other formats, the slot does not
     * request deep-link support.
     */
    @Override
    public void loadDrawVideoAd(Activity activity, AdCallback adCallback, DrawAdLoadListener listener) {
        if(adCallback == null) {
            return;
        }

        boolean isReady = ensureSdkReady(adCallback.getAppId(), adCallback.getAppName());
        if(!isReady){
            AdLog.d("ToSdk", "TTAdLoader", "穿山甲SDK未初始化!!!");
            return;
        }


        final String codeId = adCallback.getCodeId();
        final String placementId = adCallback.getPlacementId();
        final String slotId = adCallback.getSlotId();
        int expressWidth = DisplayUtils.getSize(DisplayUtils.WIDTH);
        int expressHeight = DisplayUtils.getSize(DisplayUtils.HEIGHT);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // This override loads express Draw feed ads and reports them under type 15. The draw
        // listener has no request callback.
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.e("ToSdk", "TTAdLoader", "loadDrawVideoAd onAdError", code, message, codeId);
                reportEvent("9000000040", "15", adCallback);

                if (adCallback.isFallbackEnabled()) {
                    AdDispatcher.getInstance().dispatch(activity, adCallback, listener);
                } else {
                    if (listener != null) {
                        listener.onError(new AdError2(String.valueOf(code), message), buildAdInfo(slotId, codeId, placementId));
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Unlike the interstitial and native loads, an empty result reaches the listener
                // as an error with code -9996, though no failure event is reported for it.
                TTNativeExpressAd ad = null;
                if (ads != null && !ads.isEmpty()) {
                    ad = ads.get(0);
                }

                if (ad == null) {
                    if (listener != null) {
                        listener.onError(new AdError2(String.valueOf(-9996), "ad is empty"),
                                buildAdInfo(slotId, codeId, placementId));
                    }
                    return;
                }

                // Success is reported before the listener call, the reverse of the splash and
                // interstitial order.
                reportEvent("9000000039", "15", adCallback);
                if (listener != null) {
                    // TTDrawVideoAdWrap receives the first ad only; the listener's onAdLoaded
                    // takes no AdInfo.
                    listener.onAdLoaded(new TTDrawVideoAdWrap(ad, adCallback));
                }
            }
        });

        reportEvent("9000000038", "15", adCallback);
    }

    /**
     * Same preconditions as loadFeedAd. The express size comes from the callback, not the screen.
     */
    private void loadNativeExpressAd(final Activity activity, final AdCallback adCallback, final NativeAdListener listener) {
        final String codeId = adCallback.getCodeId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adCallback.getExpressWidth(), adCallback.getExpressHeight())
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);

        AdLog.i("ToSdk", "TTAdLoader", "开始加载 原生广告", codeId);
        // Errors and successes are reported under type 11 like feed ads, so the reports do not
        // tell the two native styles apart.
        adNativeLoader.loadNativeExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AdLog.e("ToSdk", "TTAdLoader", "loadNativeAd onAdError", code, message, codeId);
                        reportEvent("9000000040", "11", adCallback);

                        if (adCallback.isFallbackEnabled()) {
                            AdDispatcher.getInstance().dispatch(activity, adCallback, listener);
                        } else {
                            if (listener != null) {
                                listener.onError(new AdError2(String.valueOf(code), message));
                            }
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // A null or empty list returns with no listener callback and no success
                        // report, as in the feed path.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        AdLog.i("ToSdk", "TTAdLoader", "loadNativeAd onNativeAdLoad", codeId);

                        TTNativeExpressAd ad = list.get(0);
                        if (listener != null) {
                            // NativeExpressAdWrap gets the callback and the first ad, without the
                            // activity.
                            listener.onAdLoaded(new NativeExpressAdWrap(adCallback, ad));
                        }
                        reportEvent("9000000039", "11", adCallback);
                    }
                });
        reportEvent("9000000038", "11", adCallback);
    }

    // 事件ID：9000000038 请求，9000000039 加载成功，9000000040 加载失败
    // 事件类型：10 开屏，11 原生，13 插屏，14 激励视频，15 Draw视频
    private void reportEvent(String id, String type, AdCallback adCallback) {
        // Builds one report per call, with the ad type always "15". The four id fields are copied
        // only when adCallback is non-null; every caller in this class passes a non-null callback.
        AdReport.Builder builder = new AdReport.Builder();
        builder.setEventId(id);
        builder.setEventType(type);
        builder.setAdType("15");
        if (adCallback != null) {
            builder.setSlotId(adCallback.getSlotId());
            builder.setCodeId(adCallback.getCodeId());
            builder.setChannelId(adCallback.getChannelId());
            builder.setPlacementId(adCallback.getPlacementId());
        }
        // Each load attempt sends one request event here and at most one success or failure event,
        // apart from the silent empty-result paths.
        ReportSender.send(builder.build());
    }

    /**
     * Creates a new AdInfo on every call, so each listener callback gets its own instance with ad
     * type "15". It is public and static, so code outside this class can build matching info.
     */
    public static AdInfo buildAdInfo(String slotId, String codeId, String placementId) {
        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setAdType("15");
        builder.setSlotId(slotId);
        builder.setCodeId(codeId);
        builder.setPlacementId(placementId);
        return builder.build();
    }
}

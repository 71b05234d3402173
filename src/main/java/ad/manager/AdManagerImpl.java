/*
 * Sends ad load requests for reward video, interstitial, native and draw video formats to
 * AdDispatcher, and turns its listener callbacks into the caller's listener types. Each load
 * builds an AdCallback from the AdRequest's placement and slot ids. For reward video, an AppConfig
 * flag can skip dispatch entirely, and a RewardVideoHook placement swap or a PlacementFilter match
 * sends the request down the interstitial path through a RewardVideoLoadAdapter. Native ads from
 * preloadNativeAd are kept as soft references keyed by placement id, and the next loadNativeAd for
 * that placement takes them out. Native and draw ads are rendered on the UI thread, posted through
 * Activity.runOnUiThread when the call comes from another thread.
 */
package ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.gdt.RewardResultFactory;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.adsdk.wrapper.ad.AdWrapper;
import com.to.adsdk.wrapper.ad.DirectAdWrapper;
import com.to.adsdk.wrapper.draw.DrawAdListener;
import com.to.adsdk.wrapper.draw.DrawAdWrap;
import com.to.adsdk.wrapper.nativead.BaseNativeAdWrapper;
import com.to.adsdk.rewardvideo.FallbackRewardAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.common.AdLog;
import com.to.base.common.SpUtils;
import com.to.base.common.ThreadUtils;
import com.to.base.network2.NetworkClient;
import com.to.base.network2.ResponseCallback;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adkit.base.ad.AdRequest;
import ad.sdk.api.adapter.RewardVideoLoadAdapter;
import adkit.base.ad.render.AdViewListener;
import ad.sdk.api.interstitial.InterstitialLoadAdapter;
import ad.sdk.api.interstitial.InterstitialLoadListener;
import ad.sdk.api.interstitial.LoadedAd;
import adkit.base.ad.callback.AdController;
import adkit.base.ad.callback.AdLoadListener;
import ad.sdk.api.rewardvideo.RewardVideoCallback;
import ad.sdk.api.rewardvideo.RewardVideoHolder;
import ad.sdk.api.rewardvideo.RewardVideoLoadListener;
import ad.sdk.api.rewardvideo.RewardVideoManager;
import ad.sdk.internal.config.RewardVideoHook;
import app.config.AppConfig;
import ad.sdk.internal.filter.PlacementFilter;

public class AdManagerImpl {

    /**
     * Set only by parseStatus from the server status response, so it is false until a response has
     * been parsed. A request failure or malformed JSON leaves the previous value in place.
     */
    private boolean enabled;
    /**
     * Keyed by placement id. Soft references let the collector clear a cached ad under memory
     * pressure, so an entry can still exist while its referent is null. Each single map call is
     * atomic, but a containsKey followed by get or remove is two calls, so their results are
     * null-checked again below.
     */
    private Map<String, SoftReference<BaseNativeAdWrapper>> nativeAdCache  = Collections.synchronizedMap(new HashMap<>());
    /**
     * Starts the status request and returns at once; enabled changes only later, when the response
     * callback runs.
     */
    public void init() {
        fetchStatus();
    }

    private void fetchStatus() {
        // The response body arrives as an Object and is cast to String before parsing; any other
        // result type would throw ClassCastException here.
        NetworkClient.request(new ResponseCallback() {
            @Override
            public void onResponse(int code, Object result) {
                parseStatus(code, (String) result);
            }

            // A failed request is ignored, so enabled keeps its current value.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void parseStatus(int code, String response) {
        try {
            // For example, {"status":1} gives true, while {"status":0} or a body with no status
            // key gives false, because optInt returns 0 for a missing key.
            JSONObject dataObj = new JSONObject(response);
            enabled = dataObj.optInt("status") == 1;

        } catch (JSONException e) {
            // On malformed JSON the exception is only printed, and enabled is not changed.
            e.printStackTrace();
        }
    }

    private RewardVideoManager listener;

    public RewardVideoManager getListener() {
        return listener;
    }

    /**
     * 预加载激励视频广告
     *
     */
    public void preloadRewardVideoAd(Activity activity, AdRequest request, RewardVideoCallback callback) {
        AdLog.log("ToSdk", "ToAdManagerImpl", "preloadRewardVideoAd");
        if (request == null) {
            return;
        }

        // Runs with preload set to true. Each event first goes to the RewardVideoLoadListener base
        // implementation and then to the optional callback. The fromCache flag is dropped when the
        // loaded event is forwarded.
        loadRewardVideoInternal(activity, request, true, new RewardVideoLoadListener() {
            @Override
            public void onRewardVideoLoaded(RewardVideoHolder rewardVideoHolder, AdInfo adInfo, boolean fromCache) {
                super.onRewardVideoLoaded(rewardVideoHolder, adInfo, fromCache);
                if (callback != null) {
                    callback.onLoaded(rewardVideoHolder, adInfo);
                }
            }

            @Override
            public void onAdReady(AdInfo adInfo) {
                super.onAdReady(adInfo);
                if (callback != null) {
                    callback.onAdReady(adInfo);
                }
            }

            @Override
            public void onError(AdError2 adError, AdInfo adInfo) {
                super.onError(adError, adInfo);
                if (callback != null) {
                    callback.onError(adError, adInfo);
                }
            }
        });
    }

    /**
     * 加载激励视频
     *
     */
    public void loadRewardVideoAd(Activity activity, AdRequest request, RewardVideoLoadListener listener) {

        AdLog.log("ToSdk", "ToAdManagerImpl", "loadRewardVideoAd");
        // A null request is not checked here; loadRewardVideoInternal returns silently on it, and
        // no listener callback fires.
        loadRewardVideoInternal(activity, request, false, listener);
    }
    /**
     * 激励视频广告
     *
     */
    private void loadRewardVideoInternal(Activity activity, AdRequest request, boolean preload, RewardVideoLoadListener listener) {
        if (request == null) {
            return;
        }

        String placementId = request.getPlacementId();
        String slotId = request.getSlotId();
        // The dispatch config has async on, the given preload flag, and the slot id as its param.
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setPlacementId(placementId);
        builder.setAsync(true);
        builder.setPreload(preload);
        builder.setParam(slotId);

        AdCallback config = builder.build();
        // When this flag is on, no ad is requested. A synthetic AdInfo is made from the config's
        // channel id and the slot, wrapped in a FallbackRewardAd, and reported as loaded at once
        // on the calling thread with fromCache false. This branch never calls onAdReady, and with
        // a null listener it does nothing at all.
        if (AppConfig.isAdGuoshenEnabled()) {
            AdLog.log("ToSdk", "ToAdManagerImpl", "loadRewardVideoAdInternal", "skipAd");
            if (listener != null) {
                AdInfo adInfo = RewardResultFactory.create(config.getChannelId(), slotId);
                RewardAdBase adWrapper = new FallbackRewardAd(config);
                RewardVideoHolder rewardVideoHolder = new RewardVideoHolder(adWrapper,listener);
                listener.onRewardVideoLoaded(rewardVideoHolder, adInfo, false);
            }
            return;
        }

        // The hook may map the placement id to another one. A null or empty result falls through
        // to the normal checks below.
        RewardVideoHook hook = AppConfig.getRewardVideoHook();
        if (hook != null) {

            String replacedPlacementId = hook.resolve(placementId);
            if (!TextUtils.isEmpty(replacedPlacementId)) {
                // Builds a fresh config for the replacement id with the same async, preload and
                // slot settings. After build, setPlacementId writes the caller's original id back
                // onto the built config.
                AdCallback.Builder replacedBuilder = new AdCallback.Builder();
                replacedBuilder.setPlacementId(replacedPlacementId);
                replacedBuilder.setAsync(true);
                replacedBuilder.setPreload(preload);
                replacedBuilder.setParam(slotId);
                AdCallback replacedConfig = replacedBuilder.build();
                replacedConfig.setPlacementId(placementId);
                // Hooked placements go straight to the interstitial request with a counting
                // adapter. Because of this early return, the hook is checked before the filter,
                // and a hooked placement never reaches PlacementFilter.
                loadRewardVideoWithHookCount(activity, replacedConfig, preload, listener);
                return;
            }
        }

        // Filtered placements are loaded through the interstitial flow and not as reward video.
        boolean filtered = PlacementFilter.getInstance().isFiltered(placementId);
        if (filtered) {
            loadRewardVideo(activity, request, preload, listener);
            return;
        }

        // The default path dispatches a reward video request and wraps each loaded RewardAdBase in
        // a RewardVideoHolder together with the listener.
        AdDispatcher.getInstance().loadAd(activity, config, new RewardVideoAdListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                if (listener != null) {
                    listener.onAdReady(adInfo);
                }
            }

            @Override
            public void onError(AdError2 error, AdInfo adInfo) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "onError", error);
                if (listener != null) {
                    listener.onError(error, adInfo);
                }
            }

            @Override
            public void onAdLoaded(RewardAdBase rewardVideoAd, AdInfo adInfo, boolean fromCache) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "onRewardVideoAdLoad", fromCache);
                if (listener != null) {
                    // The holder is built only when there is a listener.
                    RewardVideoHolder rewardVideoHolder = new RewardVideoHolder(rewardVideoAd,listener);
                    listener.onRewardVideoLoaded(rewardVideoHolder, adInfo, fromCache);
                }
            }
        });
    }

    /**
     * Passes the original request on, so loadInterstitial builds its own config and checks the
     * AppConfig flag again.
     */
    private void loadRewardVideo(Activity activity, AdRequest request, boolean preload, RewardVideoLoadListener listener) {
        //走插屏广告加载流程，由RewardVideoLoadAdapter转发回调
        loadInterstitial(activity, request, preload, new RewardVideoLoadAdapter(listener));
    }

    /**
     * Skips loadInterstitial and its flag check, and uses the prebuilt config with the replaced
     * placement id directly.
     */
    private void loadRewardVideoWithHookCount(Activity activity, AdCallback adCallback, boolean preload, RewardVideoLoadListener listener) {
        requestInterstitialAd(activity, adCallback, preload, new RewardVideoLoadAdapter(listener) {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                // After the adapter has forwarded the load, a persistent counter in shared
                // preferences is raised by one: a first success reads the default 0 and stores 1.
                // Errors and ready events do not change the count.
                super.onAdLoaded(adInfo);
                //激励视频Hook计数
                SpUtils spUtils = SpUtils.getInstance("sp_name_common");
                int count = spUtils.getInt("sp_key_reward_video_hook_count", 0) + 1;
                spUtils.putInt("sp_key_reward_video_hook_count", count);
            }
        });
    }

    /**
     * 预加载插屏广告
     *
     */
    public void preloadInterstitialAd(Activity activity, AdRequest request, InterstitialLoadListener listener) {
        AdLog.log("ToSdk", "ToAdManagerImpl", "preloadRewardVideoAd");
        if (request == null) {
            return;
        }
        // Runs with preload set to true. Events reach the InterstitialLoadAdapter base first and
        // then the optional listener, and fromCache is not passed on.
        loadInterstitial(activity, request, true, new InterstitialLoadAdapter() {
            @Override
            public void onLoaded(LoadedAd interstitialAd, AdInfo adInfo, boolean fromCache) {
                super.onLoaded(interstitialAd, adInfo, fromCache);
                if (listener != null) {
                    listener.onLoaded(interstitialAd, adInfo);
                }
            }

            @Override
            public void onAdReady(AdInfo adInfo) {
                super.onAdReady(adInfo);
                if (listener != null) {
                    listener.onAdReady(adInfo);
                }
            }

            @Override
            public void onError(AdError2 adError, AdInfo adInfo) {
                super.onError(adError, adInfo);
                if (listener != null) {
                    listener.onError(adError, adInfo);
                }
            }
        });
    }

    /**
     * 加载插屏广告
     *
     */
    public void loadInterstitialAd(Activity activity, AdRequest request, InterstitialLoadAdapter listener) {
        AdLog.log("ToSdk", "ToAdManagerImpl", "loadInterstitialAd");
        // A null request is rejected inside loadInterstitial, without any callback.
        loadInterstitial(activity, request, false, listener);
    }
    /**
     * 插屏广告
     *
     */
    private void loadInterstitial(Activity activity, AdRequest request, boolean preload, InterstitialLoadAdapter listener) {
        if (request == null) {
            return;
        }
        String slotId = request.getSlotId();
        // Same config shape as for reward video: placement id, async on, preload flag, and the
        // slot id as param.
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setPlacementId(request.getPlacementId());
        builder.setAsync(true);
        builder.setPreload(preload);
        builder.setParam(slotId);

        AdCallback config = builder.build();
        // The same bypass as for reward video, but with a DirectAdWrapper inside a LoadedAd. It is
        // reported synchronously with fromCache false, and onAdReady is not called.
        if (AppConfig.isAdGuoshenEnabled()) {
            AdLog.log("ToSdk", "ToAdManagerImpl", "loadInterstitialAd", "skipAd");
            if (listener != null) {
                AdInfo adInfo = RewardResultFactory.create(config.getChannelId(), slotId);
                AdWrapper adWrapper = new DirectAdWrapper(config);
                listener.onLoaded(new LoadedAd(adWrapper, listener), adInfo, false);
            }
            return;
        }

        requestInterstitialAd(activity, config, preload, listener);
    }

    private void requestInterstitialAd(Activity activity, AdCallback config, boolean preload, InterstitialLoadAdapter listener) {
        // Used by both loadInterstitial and the hooked reward path. Each loaded AdWrapper is
        // paired with the same listener in a LoadedAd before onLoaded is called.
        AdDispatcher.getInstance().loadAd(activity, config, new InterstitialAdListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                if (listener != null) {
                    listener.onAdReady(adInfo);
                }
            }

            @Override
            public void onError(AdError2 error, AdInfo adInfo) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "onError", error);
                if (listener != null) {
                    listener.onError(error, adInfo);
                }
            }

            @Override
            public void onAdLoaded(AdWrapper adWrapper, AdInfo adInfo, boolean fromCache) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "onInterstitialAdLoaded", fromCache);
                if (listener != null) {
                    LoadedAd interstitialAd = new LoadedAd( adWrapper, listener);
                    listener.onLoaded(interstitialAd, adInfo, fromCache);
                }
            }
        });
    }

    /**
     * 预加载原生广告
     *
     */
    public void preloadNativeAd(Activity activity, AdRequest request) {
        if (request == null) {
            return;
        }
        String placementId = request.getPlacementId();

        //尝试从缓存获取
        if (nativeAdCache.containsKey(placementId)) {
            // A live cached ad makes the preload return without a request. It is not checked with
            // isAdReady here. A cleared reference falls through to a new request, whose result
            // replaces the entry.
            SoftReference<BaseNativeAdWrapper> reference = nativeAdCache.get(placementId);
            if (reference != null) {
                BaseNativeAdWrapper nativeAd = reference.get();
                if (nativeAd != null) {
                    AdLog.log("ToSdk", "ToAdManagerImpl", "preloadNativeAd", "from cache场景：" + placementId);
                    return;
                }
            }
        }

        // Same fields as the config in loadNativeAd. Preload comes from the request, and setParam
        // is called with the slot id, source tag and tag in that order.
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setPlacementId(placementId);
        builder.setParam(request.getSlotId());
        builder.setPreload(request.isPreload());
        builder.setParam(request.getSourceTag());
        builder.setParam(request.getTag());
        builder.setAdCount(request.getAdCount());
        builder.setExtra(request.getExtra());

        AdCallback config = builder.build();
        // No caller listener is involved, so a failed preload is only logged.
        AdDispatcher.getInstance().loadAd(activity, config, new NativeAdListener() {
            @Override
            public void onError(AdError2 error) {
                AdLog.logError("ToSdk", "ToAdManagerImpl", "preloadNativeAd", "onError", error.toString());
            }

            @Override
            public void onAdLoaded(BaseNativeAdWrapper nativeAd) {

                AdLog.log("ToSdk", "ToAdManagerImpl", "preloadNativeAd", "from network场景：" + placementId, nativeAd != null);
                if (nativeAd != null) {
                    // Null results are not stored. A non-null one overwrites any earlier entry for
                    // the placement.
                    nativeAdCache.put(placementId, new SoftReference<>(nativeAd));
                }
            }
        });

    }

    /**
     * 加载原生广告
     *
     */
    public void loadNativeAd(Activity activity, AdRequest request, AdLoadListener listener) {
        if (request == null) {
            return;
        }
        String placementId = request.getPlacementId();
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setPlacementId(placementId);
        builder.setParam(request.getSlotId());
        builder.setPreload(request.isPreload());
        builder.setParam(request.getSourceTag());
        builder.setParam(request.getTag());
        builder.setAdCount(request.getAdCount());
        builder.setExtra(request.getExtra());
        // The config is built before the cache lookup so that a cached ad can be given this
        // request's settings.
        AdCallback config = builder.build();

        //尝试从缓存获取
        if (nativeAdCache.containsKey(placementId)) {
            // remove takes the entry out whatever its state. A cleared or not-ready ad is
            // therefore dropped, and the request below replaces it; after a hit, the next call for
            // this placement dispatches again.
            SoftReference<BaseNativeAdWrapper> reference = nativeAdCache.remove(placementId);
            if (reference != null) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "loadNativeAd", "weakReference != null", "场景：" + placementId);
                BaseNativeAdWrapper nativeAd = reference.get();

                //原生广告缓存命中
                if (nativeAd != null && nativeAd.isAdReady()) {
                    AdLog.log("ToSdk", "ToAdManagerImpl", "loadNativeAd", "from cache", "场景：" + placementId);
                    // Attaches this call's config to the preloaded ad before it is rendered.
                    nativeAd.setAdConfig(config);
                    renderNativeAdOnUiThread(activity, nativeAd, listener);
                    return;
                } else {
                    AdLog.log("ToSdk", "ToAdManagerImpl", "loadNativeAd", "weakReference.get() == null", "场景：" + placementId);
                }
            }


        }

        //广告缓存未命中，需要走客户端请求
        AdDispatcher.getInstance().loadAd(activity, config, new NativeAdListener() {
            // Load errors go to onAdError. Ads loaded here are rendered straight away and not put
            // into nativeAdCache.
            @Override
            public void onError(AdError2 error) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "loadNativeAd", "onError", error.toString(), placementId);
                if (listener != null) {
                    listener.onAdError(error);
                }
            }

            @Override
            public void onAdLoaded(BaseNativeAdWrapper nativeAd) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "loadNativeAd", "from network场景：" + placementId);
                // The loaded ad is passed on without a null check. renderNativeAdView ignores a
                // null ad, and in that case the listener hears nothing.
                renderNativeAdOnUiThread(activity, nativeAd, listener);
            }
        });

    }

    private void renderNativeAdOnUiThread(Activity activity, BaseNativeAdWrapper nativeAd, AdLoadListener listener) {
        // On the main thread the render runs synchronously. Otherwise it is posted to the
        // activity's UI thread and runs after this method has returned.
        boolean mainThread = ThreadUtils.isMainThread();
        AdLog.log("ToSdk", "ToAdManagerImpl", "renderNativeAdViewOnUIThread", mainThread);
        if (mainThread) {
            renderNativeAdView(activity, nativeAd, listener);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderNativeAdView(activity, nativeAd, listener);
                }
            });
        }
    }

    private void renderNativeAdView(Activity activity, BaseNativeAdWrapper nativeAd, AdLoadListener listener) {
        AdLog.log("ToSdk", "ToAdManagerImpl", "renderNativeAdView");
        // A null ad produces no callback of any kind.
        if (nativeAd != null) {
            nativeAd.render(activity, new com.to.adsdk.wrapper.nativead.NativeAdListener(){
                @Override
                public void onAdExposed(View view, int ecpm) {
                    super.onAdExposed(view, ecpm);
                    if (listener != null) {
                        listener.onAdLoaded(new AdController(nativeAd,view), view);
                    }
                }

                @Override
                public void onAdClicked(View view) {
                    if (listener != null) {
                        listener.onAdClick(view);
                    }
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdFailed(AdError2 adError) {
                    if (listener != null) {
                        listener.onAdError(adError);
                    }
                }
            });
        }
    }

    /**
     * 加载Feeds类的视频广告
     *
     */
    public void loadDrawVideoAd(Activity activity, final AdRequest request, AdViewListener listener) {
        // A null request returns with no callback.
        if (request == null) {
            return;
        }
        String placementId = request.getPlacementId();
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setPlacementId(placementId);
        builder.setParam(request.getSlotId());
        // Only the placement and slot ids are set. Unlike the other formats, the request's
        // preload, async and count settings are not used.
        AdCallback config = builder.build();
        AdDispatcher.getInstance().loadAd(activity, config, new DrawAdLoadListener() {
            @Override
            public void onError(AdError2 error, AdInfo adInfo) {
                // Load failures go to the same onAdError callback that render failures use.
                AdLog.log("ToSdk", "ToAdManagerImpl", "loadDrawVideoAd", "toAdError", placementId);
                if (listener != null) {
                    // Load failures are reported through onAdError, the same callback used for
                    // render failures.
                    listener.onAdError(error);
                }
            }

            @Override
            public void onAdLoaded(DrawAdWrap drawVideoAd) {
                AdLog.log("ToSdk", "ToAdManagerImpl", "loadDrawVideoAd", "onDrawVideoAdLoad", placementId);
                // A loaded ad is rendered on the UI thread, posted there if this callback runs
                // elsewhere.
                renderDrawVideoAdViewOnUI(activity, drawVideoAd, listener);
            }
        });
    }

    private void renderDrawVideoAdViewOnUI(Activity activity, DrawAdWrap drawVideoAd, AdViewListener listener) {
        // Uses the same thread check as the native render: run directly on the main thread,
        // otherwise post through runOnUiThread.
        boolean mainThread = ThreadUtils.isMainThread();
        AdLog.log("ToSdk", "ToAdManagerImpl", "renderDrawVideoAdViewOnUIThread", mainThread);
        if (mainThread) {
            renderDrawVideoAdView(activity, drawVideoAd, listener);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderDrawVideoAdView(activity, drawVideoAd, listener);
                }
            });
        }
    }

    private void renderDrawVideoAdView(Activity activity, DrawAdWrap drawVideoAd, AdViewListener listener) {
        // Render success goes to onViewRender with the produced view, clicks go to onAdClick, and
        // render failures go to onAdError. There is no close or exposure callback for this format.
        drawVideoAd.renderView(activity, new DrawAdListener(){

            @Override
            public void onRenderSuccess(View v) {
                if (listener != null) {
                    listener.onViewRender(v);
                }
            }

            @Override
            public void onAdClicked(View view) {
                if (listener != null) {
                    listener.onAdClick(view);
                }

            }

            @Override
            public void onRenderFail(AdError2 adError) {
                if (listener != null) {
                    listener.onAdError(adError);
                }
            }
        });
    }

}

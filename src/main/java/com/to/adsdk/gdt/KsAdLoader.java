/*
 * Loads splash and draw-video ads through the KsAdSDK load manager for the ad dispatcher, and
 * reports the request, load, show, click and failure steps through ReportSender. Each load method
 * reads its app id, code id, place id and instance id from the AdCallback. Splash and draw loads
 * first make sure the SDK is initialized, then turn the code id into the numeric KsScene id. SDK
 * callbacks become listener calls carrying an AdInfo from buildAdResult, and a failed load goes
 * back to AdDispatcher when the callback reports another level. Native, interstitial and
 * reward-video loads make no SDK call and go straight to that fallback or to an error.
 */
package com.to.adsdk.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.adsdk.wrapper.draw.KsDrawAdWrap;
import com.to.base.common.AdClickLog;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;
import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adcore.api.sdk.AdSdk;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdLoader extends BaseAdLoader{
    /**
     * Static cache of a confirmed ready state: once set to true it is never cleared, so later
     * loads skip the reflection lookup and the init call.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Decides readiness in three stages: the cached flag, then the SDK's own sInited flag, then a
     * fresh init with ksAppId. Any exception, for example a missing field or a failed cast, ends
     * in false, and the calling load method then returns before any listener callback.
     */
    private boolean isSdkReady(String ksAppId) {
        if(initialized.get())  return true;//已经初始化成功

        try {
            //读取KsAdSDK内部的初始化状态
            Field sInited = Class.forName("com.kwad.sdk.api.KsAdSDK")
                    .getDeclaredField("sInited");
            sInited.setAccessible(true);
            boolean isReady =((AtomicBoolean)sInited.get(null)).get();
            if(!isReady) {//还没初始化成功, 初始化
                // The result only says whether init was attempted, because initSdk returns true as
                // soon as KsAdSDK.init has been called.
                isReady = initSdk(AdSdk.getContext(), ksAppId);
            }
            // A false result is not cached, so the next load tries the lookup and init again.
            if (isReady) {
                initialized.set(true);
            }
            return isReady;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns 0 for any text Long.parseLong rejects, and callers treat 0 as a bad config (-9998).
     * For example, "123" gives 123, while "abc", null and "99999999999999999999", which overflows
     * a long, all give 0. A real id of "0" is rejected the same way.
     */
    private long parseAdCodeId(String  adCodeId) {
        long parsedId = 0;
        try{
            parsedId=Long.parseLong(adCodeId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return parsedId;
    }


    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class, and class
     * loading makes that creation happen once.
     */
    static final class SingletonHolder {
        static final KsAdLoader INSTANCE = new KsAdLoader();
    }

    public static KsAdLoader getInstance(){
        return  SingletonHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to get a loader; building it logs the KsAdSDK
     * version.
     */
    private KsAdLoader(){
        AdLog.info("ToSdk",TAG,"KSAdLoader",KsAdSDK.getSDKVersion());
    }
    private final static String TAG="KSAdLoader";

    /**
     * A null or empty appId skips init and returns false. Otherwise it returns true right after
     * KsAdSDK.init, without checking whether the SDK became ready.
     */
    private boolean initSdk(Context context,String appId) {
        AdLog.info("ToSdk", TAG, "initKSSDK", appId);
        //初始化SDK
        if (!TextUtils.isEmpty(appId)){
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .build());
            return true;
        }else {
            return false;
        }
    }

    /**
     * With a null adCallback the report carries only the event id, the ad format and the platform;
     * place, code, ad type and instance are left unset.
     */
    private void reportAdEvent(String event, String adType,AdCallback adCallback) {
        AdReport.Builder builder=new AdReport.Builder();
        builder.setEventId(event);
        builder.setAdFormat(adType);
        builder.setPlatform("28");
        if (adCallback!=null) {
            builder.setPlaceId(adCallback.getPlaceId());
            builder.setCodeId(adCallback.getCodeId());
            builder.setAdType(adCallback.getAdType());
            builder.setInstanceId(adCallback.getInstanceId());
        }
        ReportSender.send(builder.build());
    }

    /**
     * Builds a new AdInfo on each call, with the same platform value that reportAdEvent uses, so
     * listener results and reports name the same platform.
     */
    public AdInfo buildAdResult(String placeId, String codeId, String adInstanceId) {
        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setPlatform("28");
        builder.setPlaceId(placeId);
        builder.setCodeId(codeId);
        builder.setInstanceId(adInstanceId);
        return builder.build();
    }

    @Override
    public void loadSplashAd(final Activity activity , final AdCallback adCallback, final View skipView, final ViewGroup container, final AdEventListener listener) {
        // adCallback must not be null, since getAppId is called on it before any other check.
        if(!isSdkReady(adCallback.getAppId())) {
            AdLog.info("ToSdk", TAG, "KSSDK未初始化!!!");
            return;
        }

        final String adCodeId = adCallback.getCodeId();
        final String adInstanceId = adCallback.getInstanceId();
        final String adPosition = adCallback.getPlaceId();

        final long parsedId = parseAdCodeId(adCodeId);
        if (parsedId == 0) {
            AdLog.warn("ToSdk",TAG,"adCodeId error",adCodeId);
            if (listener != null) {
                listener.onError(new AdError2(String.valueOf(-9998), "no or wrong ad config"), buildAdResult(adPosition, adCodeId, adInstanceId));
            }
            return;
        }

        AdLog.debug("ToSdk",TAG,"开始加载 开屏广告",parsedId);
        if (listener != null) {
            // onAdRequest is sent before the SDK load starts, and only when the code id parsed.
            listener.onAdRequest(buildAdResult(adPosition, adCodeId, adInstanceId));
        }

        KsScene scene = new KsScene.Builder(parsedId)
            .build();
        // When the load manager is null, only a warning is logged: no report is sent and the
        // listener gets no callback.
        if(KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AdLog.warn("ToSdk",TAG,"loadSplashAd onError", code, msg,adCodeId);
                    reportAdEvent("9000000040","10",adCallback);

                    // With a next level, the same arguments go back to AdDispatcher and this
                    // listener hears nothing from this failure; otherwise the SDK code and message
                    // reach onError.
                    if (adCallback.hasNextLevel()) {
                        //需要load下一层级
                        AdDispatcher.getInstance().loadSplashAd(activity, adCallback, skipView, container, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(new AdError2(String.valueOf(code), msg), buildAdResult(adPosition, adCodeId, adInstanceId));
                        }
                    }
                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                    // A null ad returns early, so the load-success event 9000000039 is sent only
                    // for a real ad.
                    AdLog.debug("ToSdk",TAG,"loadSplashAd onSplashScreenAdLoad");
                    // No ad in the answer gets -9996, as an empty draw list does.
                    if (ksSplashScreenAd == null) {
                        if (listener != null) {
                            listener.onError(new AdError2(String.valueOf(-9996), "ad is empty"), buildAdResult(adPosition, adCodeId, adInstanceId));
                        }
                        return;
                    }

                    //加载成功上报
                    reportAdEvent("9000000039","10",adCallback);

                    if (listener != null) {
                        // The listener is told of a load before the fragment is placed, and the ad
                        // object it gets is null.
                        listener.onAdLoaded(null, buildAdResult(adPosition, adCodeId, adInstanceId), true);
                    }

                    //记录是否已上报过展示
                    class ShowState {
                        boolean shown;
                    }
                    final ShowState showState=new ShowState();
                    Fragment fragment = ksSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdClickLog.log("广告点击");
                            AdLog.debug("ToSdk",TAG,"loadSplashAd onAdClicked");

                            //点击广告, 上报点击上报
                            reportAdEvent("9000000042","10",adCallback);

                        }

                        @Override
                        public void onAdShowEnd() {
                            AdLog.debug("ToSdk",TAG,"loadSplashAd onAdShowEnd");

                            //广告展示结束
                            if (listener != null) {
                                listener.onAdClose(buildAdResult(adPosition, adCodeId, adInstanceId));
                            }
                        }
                        @Override
                        public void onAdShowError(int code, String msg) {
                            AdLog.debug("ToSdk",TAG,"loadSplashAd onAdShowError", code, msg);

                            //广告展示错误
                            if (listener != null) {
                                AdError2 error = new AdError2(String.valueOf(code), msg);
                                listener.onError(error, buildAdResult(adPosition, adCodeId, adInstanceId));
                            }
                        }
                        @Override
                        public void onAdShowStart() {
                            // The flag makes the show report and onAdShow happen at most once for
                            // this ad, even if the SDK calls onAdShowStart again.
                            if (!showState.shown) {
                                showState.shown=true;
                                AdLog.debug("ToSdk",TAG,"loadSplashAd onAdShowStart");

                                //上报显示
                                reportAdEvent("9000000041","10",adCallback);

                                if (listener != null) {
                                    listener.onAdShow(buildAdResult(adPosition, adCodeId, adInstanceId));
                                }
                            }
                        }
                        @Override
                        public void onSkippedAd() {
                            AdLog.debug("ToSdk",TAG,"loadSplashAd onSkippedAd");

                            //广告展示结束, 人为“点击”跳过
                            if (listener != null) {
                                listener.onAdClose(buildAdResult(adPosition, adCodeId, adInstanceId));
                            }
                        }
                    });

                    //用Activity把fragment放入容器
                    if (activity instanceof FragmentActivity) {
                        AdLog.debug("ToSdk", TAG, "loadSplashAd replace fragment");
                        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
                    } else {
                        // In this case the ad has already been reported as loaded to the listener,
                        // but its fragment is never shown.
                        AdLog.warn("ToSdk", TAG, "loadSplashAd activity is not extend FragmentActivity");
                    }
                }
            });

            //发起加载广告上报
            reportAdEvent("9000000038","10",adCallback);
        }else {
            AdLog.warn("ToSdk",TAG,"KsAdSDK.getLoadManager() is null");
        }
    }

    @Override
    public void loadDrawVideoAd(final Activity activity, final AdCallback adCallback, final DrawAdLoadListener listener) {
        if(!isSdkReady(adCallback.getAppId())) {
            AdLog.info("ToSdk", TAG, "KSSDK未初始化!!!");
            return;
        }

        final String adCodeId = adCallback.getCodeId();
        final String adInstanceId = adCallback.getInstanceId();
        final String adPosition = adCallback.getPlaceId();

        final long parsedId = parseAdCodeId(adCodeId);
        if (parsedId == 0) {
            AdLog.warn("ToSdk",TAG,"adCodeId error",adCodeId);
            if (listener != null) {
                listener.onError(new AdError2(String.valueOf(-9998), "no or wrong ad config"), buildAdResult(adPosition, adCodeId, adInstanceId));
            }
            return;
        }

        AdLog.debug("ToSdk",TAG,"开始加载 Draw视频广告", adCodeId);

        // adNum(1) asks for one ad, and onDrawAdLoad only uses the first element of the list.
        KsScene scene=new KsScene.Builder(parsedId)
            .adNum(1)
            .build();
        // Unlike the splash path, this check comes before the load and returns without sending the
        // request report.
        if (KsAdSDK.getLoadManager() == null) {
            AdLog.warn("ToSdk",TAG,"KsAdSDK.getLoadManager() is null");
            return;
        }
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.debug("ToSdk",TAG, "loadDrawAd", "onError", code, msg,adCodeId);
                reportAdEvent("9000000040","15",adCallback);
                if(adCallback.hasNextLevel()) {
                    //需要load下一层级
                    AdDispatcher.getInstance().loadDrawVideoAd(activity, adCallback, listener);
                }else {
                    if (listener != null) {
                        listener.onError(new AdError2(String.valueOf(code), msg), buildAdResult(adPosition, adCodeId, adInstanceId));
                    }
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                AdLog.debug("ToSdk", TAG, "onDrawAdLoad", adCodeId);
                KsDrawAd ad = null;
                // A null list, an empty list or a null first element all lead to the -9996 error
                // below, with no success report.
                if (adList != null && !adList.isEmpty()) {
                    ad = adList.get(0);
                }

                if (ad == null) {
                    if (listener != null) {
                        //没有广告时
                        listener.onError(new AdError2(String.valueOf(-9996), "ad is empty"), buildAdResult(adPosition, adCodeId, adInstanceId));
                    }
                }else {
                    //加载成功上报
                    reportAdEvent("9000000039","15",adCallback);

                    if (listener != null) {
                        // The wrapper is given adCallback together with the ad.
                        listener.onAdLoaded(new KsDrawAdWrap(ad, adCallback));
                    }
                }
            }
        });
        //发起广告加载上报
        reportAdEvent("9000000038","15",adCallback);
    }


    @Override
    public void loadNativeAd(Activity activity, AdCallback adCallback, final NativeAdListener listener) {
        final String adCodeId=adCallback.getCodeId();
        final String adType=adCallback.getAdType();

        AdLog.info("ToSdk", TAG, "loadNativeAd", "no implementation", adType, adCodeId);
        if (adCallback.hasNextLevel()) {
            //需要load下一层级
            AdDispatcher.getInstance().loadNativeAd(activity, adCallback, listener);
        }else {
            if (listener != null) {
                listener.onError(new AdError2(String.valueOf(-9995), "method no implementation"));
            }
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdCallback adCallback, final InterstitialAdListener listener) {
        final String adPosition = adCallback.getPlaceId();
        final String adCodeId = adCallback.getCodeId();
        final String adType = adCallback.getAdType();
        final String adInstanceId = adCallback.getInstanceId();

        AdLog.info("ToSdk", TAG, "loadInterstitialAd", "no implementation", adType, adCodeId);
        if (adCallback.hasNextLevel()) {
            //需要load下一层级
            AdDispatcher.getInstance().loadInterstitialAd(activity, adCallback, listener);
        }else {
            if (listener != null) {
                listener.onError(new AdError2(String.valueOf(-9995), "method no implementation"),buildAdResult(adPosition, adCodeId, adInstanceId));
            }
        }
    }

    @Override
    public void loadRewardVideoAd(Activity activity, final AdCallback adCallback, final RewardVideoAdListener listener) {

        final String adPosition = adCallback.getPlaceId();
        final String adCodeId = adCallback.getCodeId();
        final String adType = adCallback.getAdType();
        final String adInstanceId = adCallback.getInstanceId();

        AdLog.info("ToSdk", TAG, "loadRewardVideoAd", "no implementation", adType, adCodeId);
        if (adCallback.hasNextLevel()) {
            //需要load下一层级
            AdDispatcher.getInstance().loadRewardVideoAd(activity, adCallback, listener);
        }else {
            if (listener != null) {
                listener.onError(new AdError2(String.valueOf(-9995), "method no implementation"), buildAdResult(adPosition, adCodeId, adInstanceId));
            }
        }
    }
}

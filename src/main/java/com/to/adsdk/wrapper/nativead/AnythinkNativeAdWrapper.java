/*
 * Loads an ad through an ATNative loader and renders it into an ATNativeAdView. The constructor
 * builds the loader with load callbacks and size extras, and loadAd starts the request. The load
 * callbacks report, then notify wrapperListener or fall back to the dispatcher's loader. render
 * then fetches the ad, wires impression, click and dislike listeners, binds it through
 * NativeAdViewBinder and announces exposure; pause, resume and destroy pass through to the fetched
 * ad.
 */
package com.to.adsdk.wrapper.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.gdt.AdLoader;
import com.to.base.common.AdLog;

import java.util.HashMap;
import java.util.Map;

import mediation.client.api.AdError2;
import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;

public class AnythinkNativeAdWrapper extends BaseNativeAdWrapper {

    private NativeAd nativeAd;

    private com.anythink.nativead.api.ATNative loader;
    private com.to.adsdk.listener.NativeAdListener wrapperListener;
    private ATNativeAdView adView;
    private AdEventInfo currentAd;

    public AnythinkNativeAdWrapper(final Activity activity, AdCallback aConfig, com.to.adsdk.listener.NativeAdListener aListener) {
        super(aConfig);
        wrapperListener = aListener;
        loader = new com.anythink.nativead.api.ATNative(activity, getAppId(),
                new com.anythink.nativead.api.ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        AdLog.d("ToSdk", "ATNativeAdWrap", "loadNativeAd onNativeAdLoaded", getAppId());
                        // Load success only notifies; the ad itself is fetched later by isAdReady.
                        reportEvent("9000000039", null);
                        if (wrapperListener != null) {
                            wrapperListener.onAdLoaded(AnythinkNativeAdWrapper.this);
                        }
                    }

                    @Override
                    public void onNativeAdLoadFail(AdErrorCause adErrorCause) {
                        AdLog.e("ToSdk", "ATNativeAdWrap", "loadNativeAd onNativeAdLoadFail", adErrorCause.getCode(), adErrorCause.getMessage(), getAppId());
                        reportEvent("9000000040", null);
                        // When fallback is allowed the request is handed to the dispatcher's
                        // loader with the same activity, config and listener, and wrapperListener
                        // gets no error here.
                        if (adConfig != null && aConfig.isFallbackAllowed()) {
                            AdDispatcher.getLoader().loadNativeAd(activity, aConfig, wrapperListener);
                        } else if (wrapperListener != null) {
                            wrapperListener.onError(new AdError2(adErrorCause));
                        }

                    }
                });
        AdLog.d("ToSdk", "ATNativeAdWrap", "ATNativeAdWrap", adConfig.getWidth(), adConfig.getHeight());
        // Width and height go to the loader as local extras; a config of 300 by 0 sends key_width
        // 300, key_height 0 and the two extra height keys below.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adConfig.getWidth());
        localMap.put("key_height", adConfig.getHeight());

        // 高度为0时，单独设置穿山甲/广点通的高度参数
        if (adConfig.getHeight() == 0) {
            localMap.put("tt_image_height", 0);
            localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        loader.setLocalExtra(localMap);
    }

    @Override
    public boolean isAdReady() {
        // Fetches lazily: the first call after loading pulls the ad from the loader and caches it,
        // so later calls keep returning the same ad.
        if (nativeAd == null && loader != null) {
            nativeAd = loader.getNativeAd();
        }
        return nativeAd != null;
    }

    @Override
    public void pause() {
        if (nativeAd != null) {
            nativeAd.onPause();
        }
    }

    @Override
    public void resume() {
        if (nativeAd != null) {
            nativeAd.onResume();
        }
    }

    public void loadAd() {
        if (loader != null) {
            loader.makeAdRequest();
        }
    }

    @Override
    public void render(final Activity activity, final NativeAdListener listener) {
        // Nothing is reported to the listener when the activity is missing or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AdLog.d("ToSdk", "ATNativeAdWrap", "renderView", adConfig, (loader == null));
        if (isAdReady()) {
            AdLog.d("ToSdk", "ATNativeAdWrap", "mNativeAd not null");

            nativeAd.setNativeEventListener(new com.anythink.nativead.api.ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, AdEventInfo adEventInfo) {
                    // Kept so the close report from the binder can carry the impression's info; it
                    // is null if the ad is closed before any impression.
                    currentAd = adEventInfo;
                    reportEvent("9000000041", adEventInfo);
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, AdEventInfo adEventInfo) {
                    reportEvent("9000000042", adEventInfo);
                    if (listener != null) {
                        listener.onAdClicked(atNativeAdView);
                    }
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                }
            });
            // The view is created once per wrapper and reused on later renders.
            if (adView == null) {
                adView = new ATNativeAdView(activity);
            }
            nativeAd.setDislikeCallbackListener(new com.anythink.nativead.api.ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, AdEventInfo adEventInfo) {
                    // Detaches the ad view from whatever parent the host placed it in before
                    // telling the listener.
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });

            NativeAdViewBinder adBinder = new NativeAdViewBinder(activity, adConfig);
            adBinder.setCloseListener(new NativeAdViewBinder.ClickCloseListener() {
                @Override
                public void onAdShown() {
                    // Called by the binder for the yes/no style; marks the wrapper clicked, so
                    // every later report from reportEvent carries result code 2.
                    setClicked(true);
                }

                @Override
                public void onAdClose() {
                    reportEvent("9000000043", currentAd);
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });

            // A failure in rendering is logged and does not stop prepare or the exposure callback
            // below.
            try {
                nativeAd.renderAdView(adView, adBinder);
            } catch (Exception e) {
                AdLog.e("ToSdk", "ATNativeAdWrap", "renderAdView", e);
                e.printStackTrace();
            }


            // Clickable views come from the style the binder chose; when it chose none, for
            // example for express ads, null is passed.
            nativeAd.prepare(adView, adBinder.getClickableViews(), null);


            // Exposure is announced right after binding, independent of the SDK's impression
            // callback.
            if (listener != null) {
                listener.onAdExposed(adView, adPosition);
            }
        } else {
            AdLog.e("ToSdk", "ATNativeAdWrap", "renderAdView error");
            if (listener != null) {
                listener.onAdFailed(new AdError2("", "renderAdView error"));
            }
        }
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destory();
        }
    }


    private void reportEvent(String event, AdEventInfo info) {
        String sourceType = "11";
        String resultCode = null;
        // The clicked flag set through the binder turns into result code 2; otherwise the code is
        // left null.
        if (isClicked()) {
            resultCode = "2";
        }
        AdLoader.reportAdEvent(event, sourceType, adConfig, info, resultCode);

    }
}

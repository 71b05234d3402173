/*
 * A single shared dispatcher that also serves as the loader the network loaders call back when
 * they fail. Each entry point (loadAd, load, show) first hands the callback its placement's
 * entries and a format code through begin, then runs the matching load method. Each load method
 * asks next for the loader of the callback's following entry and forwards the request unchanged.
 * When no entry is left, the listener gets the -9998 error. All position state lives in the
 * AdCallback, so the dispatcher itself keeps no per-request fields.
 */
package com.to.adsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.gdt.AdLoader;
import com.to.adsdk.gdt.AdFormatLoader;
import com.to.adsdk.gdt.GdtAdLoader;
import com.to.adsdk.gdt.KsAdLoader;
import com.to.adsdk.gdt.TTAdLoader;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;
import sdk.core.base.placement.AdPlacementManager;

/**
 * Between the app's ad requests and the four network loaders. A request starts at the first
 * network entry of its placement (loadAd, show, load); the loader of that entry's platform loads
 * it. When a loader fails and the placement has another entry, the loader hands the same request
 * back (loadSplashAd ... loadDrawVideoAd, dispatch), and the next entry's loader tries. Platforms:
 * "2" mediation, "8" GDT, "15" TT, "28" Kuaishou.
 */
public class AdDispatcher implements AdFormatLoader {

    /**
     * Created eagerly with the class; getInstance and getLoader return this same object, the
     * second typed as the loader interface.
     */
    private static final AdDispatcher INSTANCE = new AdDispatcher();

    public static AdDispatcher getInstance() {
        return INSTANCE;
    }

    public static AdFormatLoader getLoader() {
        return INSTANCE;
    }

    /**
     * Reports an event about a placement outside of any load.
     */
    public static void track(String eventId, AdCallback adCallback) {
        // adCallback must be non-null, since its placement id and tag are read directly; unlike
        // buildAdInfo, the report carries the tag as its extra.
        AdReport.Builder builder = new AdReport.Builder();
        builder.setEventId(eventId);
        builder.setPlacementId(adCallback.getPlacementId());
        builder.setExtra(adCallback.getTag());
        ReportSender.send(builder.build());
    }

    /**
     * Only these four codes give a loader; any other value, null included, gives null, because
     * equals is called on the constant.
     */
    private static AdFormatLoader loaderFor(String platform) {
        if ("2".equals(platform)) {
            return AdLoader.getInstance();
        } else if ("8".equals(platform)) {
            return GdtAdLoader.getInstance();
        } else if ("15".equals(platform)) {
            return TTAdLoader.getInstance();
        } else if ("28".equals(platform)) {
            return KsAdLoader.getInstance();
        }
        return null;
    }

    private static void begin(AdCallback adCallback, String format) {
        // Entry points call this once before the first load; dispatch skips it, so a handed-back
        // request goes on from the entry it has reached.
        adCallback.start(AdPlacementManager.getInstance().getPlacements(adCallback.getPlacementId()), format);
    }

    /**
     * Moves the request to its next entry with a known platform and returns that loader, or null
     * when no entry is left.
     */
    private static AdFormatLoader next(AdCallback adCallback) {
        // Each true from nextLevel moves on one entry, and an unknown platform is skipped with a
        // warning instead of ending the request: for entries "8", "99", "15", a failed GDT load
        // makes this loop pass "99" and return the TT loader.
        while (adCallback.nextLevel()) {
            AdFormatLoader loader = loaderFor(adCallback.getAdSource());
            if (loader != null) {
                AdLog.d("ToSdk", "AdDispatcher", adCallback.getPlacementId(), "platform", adCallback.getAdSource());
                return loader;
            }
            AdLog.w("ToSdk", "AdDispatcher", "unknown platform", adCallback.getAdSource());
        }
        // Reached when nextLevel returns false, meaning no entry or none left; each caller turns
        // this into the no-placement error.
        return null;
    }

    private static AdError2 noPlacement() {
        // The same code, "-9998", serves both for a placement with no usable entries and for one
        // whose entries have all failed, so a listener cannot tell the two apart.
        return new AdError2(String.valueOf(-9998), "no or wrong ad config");
    }

    /**
     * Error-path AdInfo holds only the placement id and ad type, without a slot id.
     */
    private static AdInfo buildAdInfo(AdCallback adCallback) {
        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setPlacementId(adCallback.getPlacementId());
        builder.setAdType(adCallback.getAdType());
        return builder.build();
    }

    /**
     * With a null callback nothing happens and the listener is never called.
     */
    public void loadAd(Activity activity, AdCallback adCallback, RewardVideoAdListener listener) {
        if (adCallback != null) {
            // Format codes passed on to the callback: "14" reward video, "13" interstitial, "11"
            // native, "15" draw, "10" splash; this "15" is a format, not the TT platform code.
            begin(adCallback, "14");
            loadRewardVideoAd(activity, adCallback, listener);
        }
    }

    public void loadAd(Activity activity, AdCallback adCallback, InterstitialAdListener listener) {
        if (adCallback != null) {
            begin(adCallback, "13");
            loadInterstitialAd(activity, adCallback, listener);
        }
    }

    public void loadAd(Activity activity, AdCallback adCallback, NativeAdListener listener) {
        if (adCallback != null) {
            begin(adCallback, "11");
            loadNativeAd(activity, adCallback, listener);
        }
    }

    public void loadAd(Activity activity, AdCallback adCallback, DrawAdLoadListener listener) {
        if (adCallback != null) {
            begin(adCallback, "15");
            loadDrawVideoAd(activity, adCallback, listener);
        }
    }

    /**
     * Another name for the interstitial loadAd; it has no counterparts for the other formats.
     */
    public void load(Activity activity, AdCallback adCallback, InterstitialAdListener listener) {
        loadAd(activity, adCallback, listener);
    }

    /**
     * Loads the splash ad into the container.
     */
    public void show(Activity activity, AdCallback adCallback, View logoView, ViewGroup container,
                     AdEventListener listener) {
        if (adCallback != null) {
            begin(adCallback, "10");
            loadSplashAd(activity, adCallback, logoView, container, listener);
        }
    }

    /**
     * The dispatch overloads neither null-check the callback nor call begin, so they need a
     * request already started.
     */
    public void dispatch(Activity activity, AdCallback adCallback, View logoView, ViewGroup container,
                         AdEventListener listener) {
        loadSplashAd(activity, adCallback, logoView, container, listener);
    }

    public void dispatch(Activity activity, AdCallback adCallback, RewardVideoAdListener listener) {
        loadRewardVideoAd(activity, adCallback, listener);
    }

    public void dispatch(Activity activity, AdCallback adCallback, NativeAdListener listener) {
        loadNativeAd(activity, adCallback, listener);
    }

    public void dispatch(Activity activity, AdCallback adCallback, DrawAdLoadListener listener) {
        loadDrawVideoAd(activity, adCallback, listener);
    }

    @Override
    public void loadSplashAd(Activity activity, AdCallback adCallback, View logoView, ViewGroup container,
                             AdEventListener listener) {
        // Same shape in all five load methods: forward to the next loader, or report the error
        // only when a listener was given.
        AdFormatLoader loader = next(adCallback);
        if (loader != null) {
            loader.loadSplashAd(activity, adCallback, logoView, container, listener);
        } else if (listener != null) {
            listener.onError(noPlacement(), buildAdInfo(adCallback));
        }
    }

    @Override
    public void loadNativeAd(Activity activity, AdCallback adCallback, NativeAdListener listener) {
        AdFormatLoader loader = next(adCallback);
        if (loader != null) {
            loader.loadNativeAd(activity, adCallback, listener);
        } else if (listener != null) {
            // The native listener's onError takes no AdInfo, so none is built here.
            listener.onError(noPlacement());
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdCallback adCallback, InterstitialAdListener listener) {
        AdFormatLoader loader = next(adCallback);
        if (loader != null) {
            loader.loadInterstitialAd(activity, adCallback, listener);
        } else if (listener != null) {
            listener.onError(noPlacement(), buildAdInfo(adCallback));
        }
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdCallback adCallback, RewardVideoAdListener listener) {
        AdFormatLoader loader = next(adCallback);
        if (loader != null) {
            loader.loadRewardVideoAd(activity, adCallback, listener);
        } else if (listener != null) {
            listener.onError(noPlacement(), buildAdInfo(adCallback));
        }
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdCallback adCallback, DrawAdLoadListener listener) {
        AdFormatLoader loader = next(adCallback);
        if (loader != null) {
            loader.loadDrawVideoAd(activity, adCallback, listener);
        } else if (listener != null) {
            listener.onError(noPlacement(), buildAdInfo(adCallback));
        }
    }
}

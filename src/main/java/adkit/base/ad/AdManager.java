package adkit.base.ad;

import android.app.Activity;

import ad.manager.AdManagerImpl;
import ad.sdk.api.rewardvideo.RewardVideoLoadListener;
import adkit.base.ad.callback.AdLoadListener;
import adkit.base.ad.render.AdViewListener;

/**
 * The app's ad entry: native, draw, interstitial and reward video requests for a scene, run
 * through AdManagerImpl.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private final AdManagerImpl impl = new AdManagerImpl();

    private AdManager() {
        // The singleton is built when the class is first used, so init runs once, at that point.
        impl.init();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Native ad: the listener gets the rendered ad and its view.
     */
    public void loadAd(Activity activity, AdRequest request, AdLoadListener listener) {
        impl.loadNativeAd(activity, request, listener);
    }

    /**
     * Draw (feed video) ad: the listener gets the rendered view.
     */
    public void loadAd(Activity activity, AdRequest request, AdViewListener listener) {
        impl.loadDrawVideoAd(activity, request, listener);
    }

    /**
     * Native ad loaded ahead, kept until the scene's next loadAd.
     */
    public void load(Activity activity, AdRequest request) {
        // This path marks the request object itself. The builder has no setter for the flag, so
        // only this call sets it, and the request stays marked afterwards.
        request.preload = true;
        impl.preloadNativeAd(activity, request);
    }

    /**
     * Interstitial: the listener gets the LoadedAd to show. Without a listener it is a preload,
     * kept for the scene's next load.
     */
    public void load(Activity activity, AdRequest request, adsdk.core.api.load.AdLoadListener listener) {
        // A null listener selects the preload. loadInterstitialAd is never given null.
        if (listener == null) {
            impl.preloadInterstitialAd(activity, request, null);
        } else {
            impl.loadInterstitialAd(activity, request, listener);
        }
    }

    /**
     * Reward video: the listener gets the holder to show it with, then what the video reports.
     */
    public void loadRewardVideo(Activity activity, AdRequest request, RewardVideoLoadListener listener) {
        impl.loadRewardVideoAd(activity, request, listener);
    }
}

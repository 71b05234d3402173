package adsdk.core.cache;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.api.interstitial.LoadedAd;

/**
 * The interstitials handed to the app and not shown yet. release() lets them all go, once an ad
 * has closed or the app is left.
 */
public class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();
    /**
     * The list holds strong references, so an unshown ad stays reachable until remove or release.
     * remove goes by equals, which LoadedAd leaves as identity.
     */
    private final List<LoadedAd> loadedAds = new ArrayList<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every access locks the instance.
     */
    public synchronized void add(LoadedAd ad) {
        loadedAds.add(ad);
    }

    public synchronized void remove(LoadedAd ad) {
        loadedAds.remove(ad);
    }

    public synchronized void release() {
        loadedAds.clear();
    }
}

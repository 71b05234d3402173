/*
 * Wraps a network's AdWrapper together with the adapter that gets its show events. Creating one
 * adds it to AdCacheManager, and show removes it before showing, so it is cached only from
 * creation until shown or released. The show callback forwards shown, closed, click and failed to
 * the adapter and ignores loaded and end.
 */
package ad.sdk.api.interstitial;

import android.app.Activity;

import com.to.adsdk.wrapper.ad.AdWrapper;

import adsdk.core.cache.AdCacheManager;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;
import mediation.client.api.callback.AdShowCallback;

/**
 * A loaded interstitial, handed to the app. show() shows it; what it reports then goes to the
 * listener it was loaded with. Until shown it is kept in AdCacheManager.
 */
public class LoadedAd {

    private final AdWrapper adWrapper;
    private final InterstitialLoadAdapter listener;

    public LoadedAd(AdWrapper adWrapper, InterstitialLoadAdapter listener) {
        this.adWrapper = adWrapper;
        this.listener = listener;
        // Registered as soon as it is built, before the app has received it.
        AdCacheManager.getInstance().add(this);
    }

    public void show(Activity activity) {
        // Taken out first, so the cache holds only ads not yet shown.
        AdCacheManager.getInstance().remove(this);
        adWrapper.show(activity, new AdShowCallback() {
            // The ad is already loaded, so a loaded report here is ignored.
            @Override
            public void onAdLoaded(AdInfo adInfo) {
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                if (listener != null) {
                    listener.onShow(adInfo);
                }
            }

            // The adapter has no end event, so the close alone ends the ad for it.
            @Override
            public void onAdEnd(AdInfo adInfo) {
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClose(adInfo);
                }
            }

            @Override
            public void onAdClick(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick(adInfo);
                }
            }

            @Override
            public void onAdFailed(AdInfo adInfo, AdError2 error) {
                if (listener != null) {
                    listener.onAdShowError(adInfo, error);
                }
            }
        });
    }
}

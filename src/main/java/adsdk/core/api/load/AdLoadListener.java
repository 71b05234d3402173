package adsdk.core.api.load;

import ad.sdk.api.interstitial.InterstitialLoadAdapter;
import ad.sdk.api.interstitial.LoadedAd;
import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * The app's listener of an interstitial scene: the loaded ad (onLoaded, then onAdLoaded: the
 * callers override either), the request going out (onAdRequest), a failed load (onAdError), and
 * once shown onShow, onClick, onClose and onAdShowError. Every method does nothing unless
 * overridden.
 */
public class AdLoadListener extends InterstitialLoadAdapter {

    @Override
    public void onLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
        // super runs onAdLoaded(AdInfo) first and then the three-argument onAdLoaded. An app that
        // overrides either one still gets the load, in that order.
        super.onLoaded(ad, adInfo, fromCache);
        onAdLoaded(ad, adInfo, fromCache);
    }

    public void onAdLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // onAdReady reaches the app as onAdRequest, and onError reaches it as onAdError.
        onAdRequest(adInfo);
    }

    @Override
    public void onError(AdError2 error, AdInfo adInfo) {
        onAdError(error, adInfo);
    }

    public void onAdRequest(AdInfo adInfo) {
    }

    public void onAdError(AdError2 error, AdInfo adInfo) {
    }

    /**
     * No network here reports an impression apart from the show.
     */
    public void onImpression(AdInfo adInfo) {
    }

    /**
     * An interstitial grants no reward.
     */
    public void onReward(AdInfo adInfo) {
    }
}

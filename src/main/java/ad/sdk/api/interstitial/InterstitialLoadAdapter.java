package ad.sdk.api.interstitial;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * Receives an interstitial's load (onLoaded, which also calls onAdLoaded; onAdReady when the
 * request goes out; onError) and, through its LoadedAd, what the ad reports once shown. Every
 * method does nothing unless overridden.
 */
public class InterstitialLoadAdapter {

    /**
     * An override that calls super still reaches onAdLoaded. An override that skips super never
     * does.
     */
    public void onLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
        onAdLoaded(adInfo);
    }

    public void onAdLoaded(AdInfo adInfo) {
    }

    public void onAdReady(AdInfo adInfo) {
    }

    public void onError(AdError2 error, AdInfo adInfo) {
    }

    public void onShow(AdInfo adInfo) {
    }

    public void onClick(AdInfo adInfo) {
    }

    public void onClose(AdInfo adInfo) {
    }

    public void onAdShowError(AdInfo adInfo, AdError2 error) {
    }
}

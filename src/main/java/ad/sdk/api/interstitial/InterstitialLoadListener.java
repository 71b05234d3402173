package ad.sdk.api.interstitial;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What an interstitial preload reports: the ad, the request going out, or the failure.
 */
public interface InterstitialLoadListener {
    /**
     * Unlike InterstitialLoadAdapter.onLoaded, this carries no fromCache flag.
     */
    void onLoaded(LoadedAd ad, AdInfo adInfo);

    void onAdReady(AdInfo adInfo);

    void onError(AdError2 error, AdInfo adInfo);
}

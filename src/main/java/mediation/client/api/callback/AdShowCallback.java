package mediation.client.api.callback;

import adcore.open.api.AdInfo;

import mediation.client.api.AdError2;

/**
 * What a loaded interstitial reports once it is shown.
 */
public interface AdShowCallback {
    void onAdLoaded(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);

    void onAdEnd(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);

    void onAdClick(AdInfo adInfo);

    /**
     * Failures arrive as AdError2, the ad layer's one error type.
     */
    void onAdFailed(AdInfo adInfo, AdError2 error);
}

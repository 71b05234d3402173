// Stand-in for the mediation SDK's interstitial listener
// (mediation.sdk.interstitial.api.InterstitialAdLoadListener).
package mediation.sdk.interstitial.api;

import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;

public interface InterstitialAdLoadListener {
    void onAdLoaded();

    void onAdLoadFailed(AdErrorCause errorCause);

    void onAdClose(AdEventInfo info);

    void onAdShow(AdEventInfo info);

    void onAdClicked(AdEventInfo info);

    void onAdVideoEnd(AdEventInfo info);

    void onAdVideoStart(AdEventInfo info);

    void onAdVideoError(AdErrorCause errorCause);
}

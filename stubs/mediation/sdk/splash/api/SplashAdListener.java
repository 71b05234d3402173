// Stand-in for the mediation SDK's splash listener (mediation.sdk.splash.api.SplashAdListener).
package mediation.sdk.splash.api;

import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdFailed(AdErrorCause errorCause);

    void onAdShow(AdEventInfo info);

    void onAdDismiss(AdEventInfo info);

    void onAdClick(AdEventInfo info);
}

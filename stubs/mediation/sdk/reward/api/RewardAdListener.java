// Stand-in for the mediation SDK's reward video listener (mediation.sdk.reward.api.RewardAdListener).
package mediation.sdk.reward.api;

import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;

public interface RewardAdListener {
    void onAdLoaded();

    void onAdFailed(AdErrorCause errorCause);

    void onAdClosed(AdEventInfo info);

    void onReward(AdEventInfo info);

    void onAdPlayClicked(AdEventInfo info);

    void onAdPlayStart(AdEventInfo info);

    void onAdPlayEnd(AdEventInfo info);

    void onAdPlayFailed(AdErrorCause errorCause, AdEventInfo info);
}

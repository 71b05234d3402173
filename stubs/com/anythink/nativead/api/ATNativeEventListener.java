// Stand-in for AnyThink's native event listener (com.anythink.nativead.api.ATNativeEventListener).
// The stand-in sends onAdImpressed when the ad view is first attached and onAdClicked when a
// clickable view is tapped; it has no video, so the video callbacks are never sent.
package com.anythink.nativead.api;

import mediation.core.common.api.AdEventInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, AdEventInfo info);

    void onAdVideoStart(ATNativeAdView view);

    void onAdClicked(ATNativeAdView view, AdEventInfo info);

    void onAdVideoProgress(ATNativeAdView view, int progress);

    void onAdVideoEnd(ATNativeAdView view);
}

// Stand-in for AnyThink's native close listener (com.anythink.nativead.api.ATNativeDislikeListener).
// The stand-in's ad has no close button of its own, so it is never called; the renderers' dislike
// views close the ad.
package com.anythink.nativead.api;

import mediation.core.common.api.AdEventInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, AdEventInfo info);
}

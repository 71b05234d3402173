// Stand-in for AnyThink's native close listener, under the name the callers spell
// (com.anythink.nativead.api.ub488_2). The stand-in's ad has no close button of its own, so it is
// never called; the renderers' dislike views close the ad.
package com.anythink.nativead.api;

import mediation.core.common.api.AdEventInfo;

public interface ub488_2 {
    void 궤(ATNativeAdView view, AdEventInfo info);
}

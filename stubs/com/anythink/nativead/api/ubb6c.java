// Stand-in for AnyThink's native event listener, under the names the callers spell
// (com.anythink.nativead.api.ubb6c). The stand-in sends 눼(view, info) when the ad view is first
// attached and 궤(view, info) when a clickable view is tapped; it has no video, so the other three
// are never sent.
package com.anythink.nativead.api;

import mediation.core.common.api.AdEventInfo;

public interface ubb6c {
    void 눼(ATNativeAdView view, AdEventInfo info);

    void 궤(ATNativeAdView view);

    void 궤(ATNativeAdView view, AdEventInfo info);

    void 궤(ATNativeAdView view, int progress);

    void 눼(ATNativeAdView view);
}

// Stand-in for AnyThink's native load listener (com.anythink.nativead.api.ATNativeNetworkListener):
// loaded, or failed with a cause.
package com.anythink.nativead.api;

import mediation.core.common.api.AdErrorCause;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdErrorCause errorCause);
}

// Stand-in for AnyThink's native renderer interface (com.anythink.nativead.api.ATNativeAdRenderer):
// create the view for a network firm id, then fill it with the ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}

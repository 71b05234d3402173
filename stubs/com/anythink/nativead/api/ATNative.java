// Stand-in for AnyThink's native loader (com.anythink.nativead.api.ATNative): makeAdRequest()
// loads, answering a non-empty placement id with a plain ad and an empty one with an error, on the
// main thread; getNativeAd() hands out the loaded ad; setLocalExtra(map) takes the local extras.
// No network. Its load error and event info are the mediation stand-in's AdErrorCause and
// AdEventInfo, which the callers pass on.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

import mediation.core.common.api.AdErrorCause;

public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are dropped here, unlike AnyThink, which passes them to the ad request.
     */
    public void setLocalExtra(Map<String, Object> localExtras) {
    }

    public NativeAd getNativeAd() {
        return ad;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNativeAdLoadFail(new AdErrorCause(-1, "empty placement id"));
                } else {
                    ad = new NativeAd(placementId);
                    listener.onNativeAdLoaded();
                }
            }
        });
    }
}

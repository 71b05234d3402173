/*
 * Wraps a TTNativeExpressAd interaction ad; show displays it on the activity and never calls the
 * callback or the AdListener.
 */
package com.to.adsdk.wrapper.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdCallback;

import mediation.client.api.callback.AdShowCallback;

public class InteractionAdWrapper extends AdWrapper {

    private TTNativeExpressAd interactionAd;

    public InteractionAdWrapper(AdCallback config, TTNativeExpressAd ad) {
        super(config);
        this.interactionAd = ad;
    }

    @Override
    public void show(Activity activity, AdShowCallback callback) {
        if (interactionAd != null) {
            interactionAd.showInteractionExpressAd(activity);
        }
    }
}

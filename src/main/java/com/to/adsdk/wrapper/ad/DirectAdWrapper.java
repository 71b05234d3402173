/*
 * Shows nothing: show reports the ad as closed at once, passing a reward result built from the
 * config tag and the config slot id.
 */
package com.to.adsdk.wrapper.ad;

import android.app.Activity;

import com.to.adsdk.AdCallback;
import com.to.adsdk.gdt.RewardResultFactory;

import mediation.client.api.callback.AdShowCallback;

public class DirectAdWrapper extends AdWrapper {

    public DirectAdWrapper(AdCallback config) {
        super(config);
    }

    @Override
    public void show(Activity activity, AdShowCallback callback) {
        if (callback != null) {
            callback.onAdClosed(RewardResultFactory.create(getAppId(), getPlacementId()));
        }
    }
}

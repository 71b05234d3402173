/*
 * Adapts the SDK load listener for one ad scene into two hooks that subclasses supply. On show it
 * calls onAdShown and posts an AdSceneHolder for the scene on the default EventBus. On close it
 * releases the ad cache before calling onAdClosed. Load errors go to ExternalAdTracker, and the
 * other callbacks do nothing.
 */
package com.lanlevio.wifimaster.ad.interstitial;

import com.lanlevio.wifimaster.clean.model.AdSceneHolder;
import com.lanlevio.wifimaster.constant.AdScene;
import com.to.external.ExternalAdTracker;

import org.greenrobot.eventbus.EventBus;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adsdk.core.api.load.AdLoadListener;
import adsdk.core.cache.AdCacheManager;

public abstract class SceneAdListener extends AdLoadListener {

    private final AdScene scene;

    public SceneAdListener(AdScene scene) {
        this.scene = scene;
    }

    @Override
    public void onAdRequest(AdInfo adInfo) {

    }

    public abstract void onAdShown();

    public abstract void onAdClosed();

    @Override
    public void onClick(AdInfo adInfo) {
    }

    @Override
    public void onImpression(AdInfo adInfo) {
    }

    @Override
    public void onShow(AdInfo adInfo) {
        onAdShown();
        EventBus.getDefault().post(new AdSceneHolder(scene));
    }

    @Override
    public void onClose(AdInfo adInfo) {
        // The cache is released before the subclass hook runs.
        AdCacheManager.getInstance().release();
        onAdClosed();
    }

    @Override
    public void onAdError(AdError2 adError, AdInfo adInfo) {
        ExternalAdTracker.track(adError);
    }

    @Override
    public void onAdShowError(AdInfo adInfo, AdError2 adError) {
        // A failed show still calls onAdShown, so subclasses move on, but no scene event is
        // posted.
        onAdShown();
    }

    @Override
    public void onReward(AdInfo adInfo) {

    }
}

/*
 * Shared state for native ad wrappers: the config whose ids the getters read, a position handed to
 * listeners on exposure, and a clicked flag that subclasses use in reports.
 */
package com.to.adsdk.wrapper.nativead;

import android.app.Activity;

import com.to.adsdk.AdCallback;

public abstract class BaseNativeAdWrapper {
    protected AdCallback adConfig;
    protected int adPosition;

    private boolean clicked;


    public BaseNativeAdWrapper(AdCallback config) {
        adConfig = config;
    }

    /**
     * Calls copyFrom on the existing config instead of replacing the reference; when the config is
     * null the call does nothing.
     */
    public void setAdConfig(AdCallback aConfig) {
        if (adConfig != null) {
            adConfig.copyFrom(aConfig);
        }
    }

    abstract public void render(Activity activity, NativeAdListener listener);

    abstract public void resume();

    abstract public void pause();

    abstract public void destroy();

    /**
     * Defaults to ready; subclasses that fetch their ad lazily override it.
     */
    public boolean isAdReady() {
        return true;
    }

    public String getAppId() {
        return adConfig.getAppId();
    }

    public String getSlotId() {
        return adConfig.getSlotId();
    }

    public String getPlacementId() {
        return adConfig.getPlacementId();
    }

    public String getTag() {
        return adConfig.getTag();
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}

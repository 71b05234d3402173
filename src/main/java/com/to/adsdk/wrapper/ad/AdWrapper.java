/*
 * Base for ad handles that are shown later: the constructor copies three ids out of the config,
 * subclasses implement show, and the listener field lets subclasses signal show and close.
 */
package com.to.adsdk.wrapper.ad;

import android.app.Activity;

import com.to.adsdk.AdCallback;

import mediation.client.api.callback.AdShowCallback;

abstract public class AdWrapper {
    private String placementId;
    private String slotId;
    private String appId;
    protected AdListener listener;

    /**
     * A null config leaves all three ids null. The ids cross over: getSlotId returns
     * config.getPlacementId() and getPlacementId returns config.getSlotId().
     */
    public AdWrapper(AdCallback config) {
        if (config != null) {
            this.appId = config.getTag();
            this.slotId = config.getPlacementId();
            this.placementId = config.getSlotId();
        }
    }

    abstract public void show(Activity activity, AdShowCallback callback);

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setListener(AdListener listener){
        this.listener = listener;
    }
    
    public interface AdListener {
        void onAdShow();
        void onAdClose();
    }
}

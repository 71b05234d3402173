package com.to.adsdk.wrapper;

import com.to.adsdk.AdCallback;

/**
 * A loaded ad that shows itself (splash, draw), with the ids of the request it was loaded for:
 * the placement (position), the network's app id, the scene (page) and the network's code id (ad).
 */
public abstract class AdWrap {

    protected String positionId;
    protected String appId;
    protected String pageId;
    protected String adId;

    /**
     * A null callback leaves all four ids null. The ids are read once here, so later changes to
     * the callback do not reach this wrap.
     */
    public AdWrap(AdCallback callback) {
        if (callback != null) {
            positionId = callback.getPlacementId();
            appId = callback.getAppId();
            pageId = callback.getSceneId();
            adId = callback.getCodeId();
        }
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getAdId() {
        return adId;
    }
}

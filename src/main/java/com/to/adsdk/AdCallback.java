package com.to.adsdk;

import com.to.adsdk.nativead.render.NativeStyle;
import com.to.base.network2.PlacementInfo;

import java.util.List;
import java.util.UUID;

/**
 * One ad request as it goes through the dispatcher and the loaders. The requester sets the
 * placement (or scene) and sizes through the Builder; the dispatcher attaches the placement's
 * network entries and moves through them, so the network fields (platform, app id, code id, ...)
 * are those of the entry being tried. A later level exists while entries are left.
 */
public class AdCallback {

    private String placementId;
    private String sceneId;
    private String description;
    private String slotId;
    private String extra;
    private int width;
    private int height;
    private int adCount;
    private boolean async;
    private boolean preload;

    private final String instanceId = UUID.randomUUID().toString();
    private String adType;
    private List<PlacementInfo> placements;
    private int level = -1;

    private AdCallback() {
    }

    /**
     * Attaches the placement's entries for a request of the given format, before the first level.
     */
    void start(List<PlacementInfo> placementInfos, String format) {
        placements = placementInfos;
        adType = format;
        level = -1;
    }

    /**
     * Moves to the next entry; false when none is left.
     */
    boolean nextLevel() {
        if (!hasNextLevel()) {
            return false;
        }
        level++;
        return true;
    }

    private PlacementInfo current() {
        return placements != null && level >= 0 && level < placements.size() ? placements.get(level) : null;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlaceId() {
        return placementId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getTag() {
        return description;
    }

    public String getExtra() {
        return extra;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getExpressWidth() {
        return width;
    }

    public int getExpressHeight() {
        return height;
    }

    public String getAdType() {
        return adType;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * The network (platform code) of the entry being tried.
     */
    public String getAdSource() {
        PlacementInfo info = current();
        return info != null ? info.getPlatform() : null;
    }

    public String getSourceTag() {
        return getAdSource();
    }

    public String getAppId() {
        PlacementInfo info = current();
        return info != null ? info.getAppId() : null;
    }

    public String getAppName() {
        PlacementInfo info = current();
        return info != null ? info.getAppName() : null;
    }

    public String getCodeId() {
        PlacementInfo info = current();
        return info != null ? info.getCodeId() : null;
    }

    public String getPosId() {
        return getCodeId();
    }

    public String getChannelId() {
        PlacementInfo info = current();
        return info != null ? info.getChannelId() : null;
    }

    public int getStyleType() {
        PlacementInfo info = current();
        return info != null ? info.getStyleType() : 0;
    }

    /**
     * No placement sets a background colour, so 0: the native card keeps its layout's own.
     */
    public int getBackgroundColor() {
        return 0;
    }

    /**
     * No requester sets a style of its own, so null: the style factory picks by style type.
     */
    public NativeStyle getCustomStyle() {
        return null;
    }

    /**
     * True while another entry of the placement is left to try after this one.
     */
    public boolean hasNextLevel() {
        return placements != null && level + 1 < placements.size();
    }

    public boolean isFallback() {
        return hasNextLevel();
    }

    public boolean isFallbackEnabled() {
        return hasNextLevel();
    }

    public boolean isFallbackAllowed() {
        return hasNextLevel();
    }

    /**
     * Asynchronous requests (reward, interstitial) may be served from and kept in the loaders'
     * cache.
     */
    public boolean isCacheAvailable() {
        return async;
    }

    /**
     * A preload only fills the cache.
     */
    public boolean isLoadForCache() {
        return preload;
    }

    /**
     * Takes over another request's own settings; the entries being tried stay.
     */
    public void copyFrom(AdCallback other) {
        if (other == null) {
            return;
        }
        placementId = other.placementId;
        sceneId = other.sceneId;
        description = other.description;
        slotId = other.slotId;
        extra = other.extra;
        width = other.width;
        height = other.height;
        adCount = other.adCount;
        async = other.async;
        preload = other.preload;
    }

    public static class Builder {
        private final AdCallback callback = new AdCallback();

        public Builder setPlacementId(String placementId) {
            callback.placementId = placementId;
            return this;
        }

        public Builder setSceneId(String sceneId) {
            callback.sceneId = sceneId;
            return this;
        }

        public Builder setDescription(String description) {
            callback.description = description;
            return this;
        }

        public Builder setSceneDesc(String sceneDesc) {
            return setDescription(sceneDesc);
        }

        public Builder setParam(String param) {
            callback.slotId = param;
            return this;
        }

        public Builder setExtra(String extra) {
            callback.extra = extra;
            return this;
        }

        public Builder setWidth(int width) {
            callback.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            callback.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            callback.adCount = adCount;
            return this;
        }

        public Builder setAsync(boolean async) {
            callback.async = async;
            return this;
        }

        public Builder setPreload(boolean preload) {
            callback.preload = preload;
            return this;
        }

        /**
         * A request that names only its scene asks for the scene's placement.
         */
        public AdCallback build() {
            if (callback.placementId == null) {
                callback.placementId = callback.sceneId;
            }
            return callback;
        }
    }
}

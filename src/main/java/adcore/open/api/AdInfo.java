/*
 * Immutable record of one ad's identifiers, which can only be made through Builder because the
 * constructor is private. Each setter stores one value and returns the builder for chaining. build
 * copies all ten values into a new AdInfo, so later setter calls on the same builder leave ads
 * already built unchanged. Fields that were never set stay null. Only adType has a getter, and
 * toString prints every field for logging.
 */
package adcore.open.api;

import mediation.core.common.api.AdEventInfo;

/**
 * What is known about one ad when a callback reports it: the network (platform), its code id,
 * the placement and slot it was requested for, and the SDK's event info when there is one. Every
 * loader, wrapper and listener of the ad layer passes this one type.
 */
public class AdInfo {

    private final String platform;
    private final String codeId;
    private final String source;
    private final String slotId;
    private final String adType;
    private final String adCode;
    private final String placementId;
    private final String placeId;
    private final String instanceId;
    /**
     * Null when the ad has no event info.
     */
    private final AdEventInfo eventInfo;

    /**
     * Copies the fields one by one, so the built object shares no state with the builder apart
     * from the eventInfo reference.
     */
    private AdInfo(Builder builder) {
        platform = builder.platform;
        codeId = builder.codeId;
        source = builder.source;
        slotId = builder.slotId;
        adType = builder.adType;
        adCode = builder.adCode;
        placementId = builder.placementId;
        placeId = builder.placeId;
        instanceId = builder.instanceId;
        eventInfo = builder.eventInfo;
    }

    /**
     * The only field readable from outside, apart from its appearance in toString.
     */
    public String getAdType() {
        return adType;
    }

    /**
     * Unset fields print as "null". For example, an ad built with only platform "p" prints as
     * AdInfo{platform=p, codeId=null, ... eventInfo=null}.
     */
    @Override
    public String toString() {
        return "AdInfo{platform=" + platform + ", codeId=" + codeId + ", source=" + source
                + ", slotId=" + slotId + ", adType=" + adType + ", adCode=" + adCode
                + ", placementId=" + placementId + ", placeId=" + placeId
                + ", instanceId=" + instanceId + ", eventInfo=" + eventInfo + "}";
    }

    /**
     * Every field starts as null, and a setter called twice keeps its last value.
     */
    public static class Builder {
        private String platform;
        private String codeId;
        private String source;
        private String slotId;
        private String adType;
        private String adCode;
        private String placementId;
        private String placeId;
        private String instanceId;
        private AdEventInfo eventInfo;

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder setAdCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setPlaceId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder setInstanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }

        public Builder setEventInfo(AdEventInfo eventInfo) {
            this.eventInfo = eventInfo;
            return this;
        }

        /**
         * Each call makes a separate AdInfo, so one builder can produce several ads that differ
         * only in the values set between calls.
         */
        public AdInfo build() {
            return new AdInfo(this);
        }
    }
}

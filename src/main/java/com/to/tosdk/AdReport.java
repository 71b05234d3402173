/*
 * Collects the named fields of one ad event report through a chained Builder and freezes them into
 * an AdReport that callers read back by field name. Each setter passes through one private put,
 * which drops null values, so a field appears in a report only after it was set to something
 * non-null. The builder keeps fields in the order they were first set, and build copies them, so
 * later setter calls on the same builder do not change a report already built.
 */
package com.to.tosdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One ad event report: its fields by name, as the loaders and wrappers set them. Fields never set
 * are left out.
 */
public class AdReport {

    /**
     * Holds only fields that were set with non-null values, in the order each field was first set.
     */
    private final Map<String, String> fields;

    private AdReport(Map<String, String> fields) {
        this.fields = fields;
    }

    /**
     * Returns null both for a field never set and for one only ever set with null, because put
     * skips null values.
     */
    public String get(String field) {
        return fields.get(field);
    }

    @Override
    public String toString() {
        // The map's own formatting is used, so eventId "ad_error" followed by resultCode "3"
        // prints as AdReport{eventId=ad_error, resultCode=3}.
        return "AdReport" + fields;
    }

    public static class Builder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        /**
         * A null value leaves any earlier value of the field in place rather than removing it. A
         * second non-null value replaces the first but keeps the field's original position in the
         * order.
         */
        private Builder put(String field, String value) {
            if (value != null) {
                fields.put(field, value);
            }
            return this;
        }

        /**
         * Every setter below stores its value under a key spelled like the setter's own name, so
         * get("eventId") reads what setEventId stored.
         */
        public Builder setEventId(String value) {
            return put("eventId", value);
        }

        public Builder setEvent(String value) {
            return put("event", value);
        }

        public Builder setEventName(String value) {
            return put("eventName", value);
        }

        public Builder setType(String value) {
            return put("type", value);
        }

        public Builder setAdType(String value) {
            return put("adType", value);
        }

        public Builder setAdFormat(String value) {
            return put("adFormat", value);
        }

        public Builder setEventType(String value) {
            return put("eventType", value);
        }

        public Builder setSourceType(String value) {
            return put("sourceType", value);
        }

        public Builder setStep(String value) {
            return put("step", value);
        }

        public Builder setPlatform(String value) {
            return put("platform", value);
        }

        public Builder setSdkType(String value) {
            return put("sdkType", value);
        }

        public Builder setVersion(String value) {
            return put("version", value);
        }

        public Builder setResultType(String value) {
            return put("resultType", value);
        }

        public Builder setResultCode(String value) {
            return put("resultCode", value);
        }

        public Builder setExtra(String value) {
            return put("extra", value);
        }

        public Builder setSource(String value) {
            return put("source", value);
        }

        public Builder setSourceTag(String value) {
            return put("sourceTag", value);
        }

        public Builder setCodeId(String value) {
            return put("codeId", value);
        }

        public Builder setSceneId(String value) {
            return put("sceneId", value);
        }

        public Builder setSlotId(String value) {
            return put("slotId", value);
        }

        public Builder setPlacementId(String value) {
            return put("placementId", value);
        }

        public Builder setPlaceId(String value) {
            return put("placeId", value);
        }

        public Builder setInstanceId(String value) {
            return put("instanceId", value);
        }

        public Builder setChannelId(String value) {
            return put("channelId", value);
        }

        public Builder setTag(String value) {
            return put("tag", value);
        }

        public Builder setPosition(String value) {
            return put("position", value);
        }

        public Builder setPositionId(String value) {
            return put("positionId", value);
        }

        public Builder setPageId(String value) {
            return put("pageId", value);
        }

        public Builder setAppId(String value) {
            return put("appId", value);
        }

        public Builder setAdId(String value) {
            return put("adId", value);
        }

        public Builder setAdCode(String value) {
            return put("adCode", value);
        }

        /**
         * Copies the map so one builder can go on being set and built again without altering
         * reports already built.
         */
        public AdReport build() {
            return new AdReport(new LinkedHashMap<>(fields));
        }
    }
}

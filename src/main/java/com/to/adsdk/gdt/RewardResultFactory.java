package com.to.adsdk.gdt;

import adcore.open.api.AdInfo;

/**
 * The AdInfo of a result made without a network ad (a skipped ad that closes or rewards at once).
 */
public class RewardResultFactory {

    /**
     * Only the placement and slot ids are set; every other field keeps the builder's default.
     */
    public static AdInfo create(String placementId, String slotId) {
        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setPlacementId(placementId);
        builder.setSlotId(slotId);
        return builder.build();
    }
}

/*
 * Reports whether a placement id is listed in the shipped config's "filteredPlacements" array,
 * through one shared instance.
 */
package ad.sdk.internal.filter;

import org.json.JSONArray;

import app.config.ShippedConfig;

/**
 * Reward placements that load as interstitials, listed in the shipped config.
 */
public class PlacementFilter {

    private static final PlacementFilter INSTANCE = new PlacementFilter();

    public static PlacementFilter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the array again on every call. A missing array gives false, and a null id never equals
     * any entry.
     */
    public boolean isFiltered(String placementId) {
        JSONArray filtered = ShippedConfig.get().optJSONArray("filteredPlacements");
        for (int i = 0; filtered != null && i < filtered.length(); i++) {
            if (filtered.optString(i).equals(placementId)) {
                return true;
            }
        }
        return false;
    }
}

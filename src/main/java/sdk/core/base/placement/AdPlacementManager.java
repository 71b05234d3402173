package sdk.core.base.placement;

import com.to.base.network2.PlacementInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

import app.config.ShippedConfig;

/**
 * The network entries of each placement, in the order they are tried, from the shipped config.
 */
public class AdPlacementManager {

    private static final AdPlacementManager INSTANCE = new AdPlacementManager();

    public static AdPlacementManager getInstance() {
        return INSTANCE;
    }

    /**
     * The entries of a placement, or null for a placement the config does not have.
     */
    public LinkedList<PlacementInfo> getPlacements(String placementId) {
        // Reads the shipped config on every call and builds a new list each time, so callers may
        // remove entries as they try them.
        JSONObject placements = ShippedConfig.get().optJSONObject("placements");
        // A missing "placements" object or a null id gives null, just as an unknown placement
        // does.
        JSONArray entries = placements != null && placementId != null ? placements.optJSONArray(placementId) : null;
        if (entries == null) {
            return null;
        }
        LinkedList<PlacementInfo> infos = new LinkedList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be empty but is never
            // null.
            if (entry != null) {
                infos.add(new PlacementInfo(entry));
            }
        }
        return infos;
    }
}

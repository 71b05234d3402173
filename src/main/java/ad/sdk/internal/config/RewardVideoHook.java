package ad.sdk.internal.config;

import org.json.JSONObject;

/**
 * Reward placements that are served by an interstitial placement instead: reward placement id to
 * interstitial placement id.
 */
public class RewardVideoHook {

    private final JSONObject replacements;

    public RewardVideoHook(JSONObject replacements) {
        this.replacements = replacements;
    }

    /**
     * The placement that serves this one, or null when it serves itself.
     */
    public String resolve(String placementId) {
        // A null id gives null, and so does an id missing from the map.
        return placementId == null ? null : replacements.optString(placementId, null);
    }
}

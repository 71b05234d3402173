package app.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Texts of the native card with a yes and a no button, and the layout tags it is used for.
 */
public class NativeAdConfig {

    public String yesText;
    public String noText;
    private final Set<String> styles = new HashSet<>();

    NativeAdConfig(JSONObject json) {
        // A missing text stays null.
        yesText = json.optString("yesText", null);
        noText = json.optString("noText", null);
        JSONArray array = json.optJSONArray("styles");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Duplicate tags collapse into one. A non-string entry is stored as its string form.
            styles.add(array.optString(i));
        }
    }

    public boolean allowsStyle(String tagId) {
        // A null tag always gives false, since optString never adds null.
        return styles.contains(tagId);
    }
}

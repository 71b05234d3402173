package adsdk.core.config.remote;

import org.json.JSONObject;

import app.config.ShippedConfig;

/**
 * The main screen's interstitial limits, from the shipped config: on or off, shows a day, and the
 * minutes between two shows.
 */
public class SdkConfig {

    private static JSONObject interstitial() {
        JSONObject json = ShippedConfig.get().optJSONObject("interstitial");
        // A missing section reads as empty: enabled is false and count and interval are 0.
        return json != null ? json : new JSONObject();
    }

    public static boolean isInterstitialEnabled() {
        return interstitial().optBoolean("enabled");
    }

    public static int getInterstitialCount() {
        return interstitial().optInt("count");
    }

    public static int getInterstitialInterval() {
        return interstitial().optInt("interval");
    }
}

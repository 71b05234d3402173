package app.config;

import org.json.JSONObject;

import ad.sdk.internal.config.RewardVideoHook;

/**
 * The app's ad switches, from the shipped config.
 */
public class AppConfig {

    /**
     * When on, no ad is requested: reward requests reward at once, interstitials close at once.
     */
    public static boolean isAdGuoshenEnabled() {
        // A missing key reads as false, as every switch here does.
        return ShippedConfig.get().optBoolean("adGuoshen");
    }

    public static boolean isFlowInfoSwitchOn() {
        return ShippedConfig.get().optBoolean("flowInfoSwitch");
    }

    public static boolean isExternalAdEnabled() {
        return ShippedConfig.get().optBoolean("externalAd");
    }

    public static boolean isWifiCleanFunctionsShown() {
        return ShippedConfig.get().optBoolean("wifiCleanFunctions");
    }

    public static RewardVideoHook getRewardVideoHook() {
        JSONObject hook = ShippedConfig.get().optJSONObject("rewardVideoHook");
        // This is null when the config has no hook object, so callers must check for null.
        // getNativeAdConfig is null in the same way.
        return hook != null ? new RewardVideoHook(hook) : null;
    }

    public static NativeAdConfig getNativeAdConfig() {
        JSONObject nativeAd = ShippedConfig.get().optJSONObject("nativeAd");
        return nativeAd != null ? new NativeAdConfig(nativeAd) : null;
    }
}

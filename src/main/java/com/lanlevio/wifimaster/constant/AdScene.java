/*
 * Lists the app's ad scenes, each pairing an id with a description. getAdSceneId gives the value a
 * request carries as its scene. createAdScene turns a description back into its scene by scanning
 * the constants in declaration order and returning the first match. The id prefixes group the
 * scenes into native, interstitial and draw formats.
 */
package com.lanlevio.wifimaster.constant;

/**
 * The app's ad scenes. The id is the scene's placement in the ad config; the description names it
 * and is what a screen's arguments carry (createAdScene turns it back into the scene).
 */
public enum AdScene {
    /**
     * Native scenes; their ids begin with "native_".
     */
    NATIVE_ANTI_RUB_NET("native_anti_rub_net", "native: anti rub net result"),
    NATIVE_CLEAN_RUBBISH("native_clean_rubbish", "native: junk clean result"),
    NATIVE_CLEAN_SHORT_VIDEO("native_clean_short_video", "native: short video clean result"),
    NATIVE_CLEAN_WX("native_clean_wx", "native: WeChat clean result"),
    NATIVE_CLEAN_QQ("native_clean_qq", "native: QQ clean result"),
    NATIVE_ACCELERATE("native_accelerate", "native: phone speed-up result"),
    NATIVE_COOLING("native_cooling", "native: phone cooling result"),
    NATIVE_NET_OPT("native_net_opt", "native: network optimize result"),
    NATIVE_EXTERNAL_CLEAN_RESULT("native_external_clean_result", "native: external clean result"),
    NATIVE_EXIT_APP("native_exit_app", "native: exit app"),
    NATIVE_RESULT_BACK("native_result_back", "native: back from a result"),
    /**
     * Interstitial scenes; their ids begin with "interaction_".
     */
    INTERACTION_ANTI_RUB_NET("interaction_anti_rub_net", "interstitial: anti rub net"),
    INTERACTION_CLEAN_RUBBISH("interaction_clean_rubbish", "interstitial: junk clean"),
    INTERACTION_CLEAN_SHORT_VIDEO("interaction_clean_short_video", "interstitial: short video clean"),
    INTERACTION_FEEDS_TAB("interaction_feeds_tab", "interstitial: main tabs"),
    INTERACTION_NET_OPT("interaction_net_opt", "interstitial: network optimize"),
    /**
     * The only draw (feed video) scene.
     */
    DRAW_VIDEO_SHORT_VIDEO("draw_video_short_video", "draw: short video feed");

    private final String adSceneId;
    private final String adSceneDesc;

    AdScene(String adSceneId, String adSceneDesc) {
        this.adSceneId = adSceneId;
        this.adSceneDesc = adSceneDesc;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public String getAdSceneDesc() {
        return adSceneDesc;
    }

    /**
     * The scene with this description, or null.
     */
    public static AdScene createAdScene(String adSceneDesc) {
        // A linear scan over all seventeen constants. The descriptions are all distinct, so at
        // most one can match.
        for (AdScene scene : values()) {
            // Compares from the stored description, so a null argument matches nothing instead of
            // throwing.
            if (scene.adSceneDesc.equals(adSceneDesc)) {
                return scene;
            }
        }
        // An unknown, changed or null description ends here.
        return null;
    }
}

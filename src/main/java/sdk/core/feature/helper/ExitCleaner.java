package sdk.core.feature.helper;

import adsdk.core.cache.AdCacheManager;

/**
 * Cleans up when the app is left from its splash: releases the loaded ads.
 */
public class ExitCleaner {

    public static void clean() {
        AdCacheManager.getInstance().release();
    }
}

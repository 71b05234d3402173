package com.to.base.common;

import android.util.Log;

/**
 * Logs ad clicks under their own tag.
 */
public class AdClickLog {

    /**
     * Info level under a fixed "AdClick" tag, so clicks can be filtered apart from AdLog output.
     */
    public static void log(String message) {
        Log.i("AdClick", message);
    }
}

package com.to.external;

import android.app.Activity;
import android.os.Build;

/**
 * Callback of the live-wallpaper finger guide, bound to the activity that asked for it.
 */
public class FingerGuidePaperCallback {

    protected final Activity activity;

    public FingerGuidePaperCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether the guide picture points at the top right: the wallpaper preview of Xiaomi's system
     * has its set button there.
     */
    public static boolean shouldShowTopRight() {
        // Compared ignoring case, so "Xiaomi" and "XIAOMI" both match; any other maker gives
        // false.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The guide has ended, with the app's wallpaper set or not.
     */
    public void onGuideFinished(boolean wallpaperSet) {
    }
}

package com.to.external;

import android.app.Activity;

/**
 * Callback of the live-wallpaper finger guide, bound to the activity that asked for it.
 */
public class FingerGuidePaperCallback {

    protected final Activity activity;

    public FingerGuidePaperCallback(Activity activity) {
        this.activity = activity;
    }
}

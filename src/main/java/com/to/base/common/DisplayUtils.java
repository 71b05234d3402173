package com.to.base.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp, as the express ad sizes are given.
 */
public class DisplayUtils {

    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    /**
     * WIDTH or HEIGHT of the screen in dp.
     */
    public static int getSize(int which) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int pixels = which == WIDTH ? metrics.widthPixels : metrics.heightPixels;
        // Truncates. For example, 1080 px at density 2.75 gives 392 dp rather than 392.7.
        return (int) (pixels / metrics.density);
    }
}

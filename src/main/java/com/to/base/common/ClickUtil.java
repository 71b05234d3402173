package com.to.base.common;

import android.os.SystemClock;

/**
 * Drops a click that follows the previous one within half a second.
 */
public class ClickUtil {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first click is never fast. Every call moves the mark, so clicks 400 ms apart are all
        // dropped after the first.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}

package com.lib.common.utils;

import android.os.SystemClock;

/**
 * Lets one tap through and drops the taps that follow within half a second.
 */
public class ClickGuard {

    private static final long INTERVAL = 500L;
    private static final ClickGuard INSTANCE = new ClickGuard();

    private long lastClickTime = -INTERVAL;

    public static ClickGuard getInstance() {
        return INSTANCE;
    }

    public synchronized boolean check() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}

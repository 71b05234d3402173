package sdk.core.splash;

import android.os.SystemClock;

/**
 * The splash session: reset when the splash starts waiting for its ad and when it leaves, so the
 * time of the last splash is known.
 */
public class SplashManager {

    private static final SplashManager INSTANCE = new SplashManager();
    private long lastSplashTime;

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        lastSplashTime = SystemClock.elapsedRealtime();
    }
}

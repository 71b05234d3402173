package com.lanlevio.wifimaster;

import androidx.lifecycle.ViewModelProvider;

import com.lib.common.utils.ClickGuard;

import java.lang.reflect.Field;

/**
 * Robolectric runs every test in one JVM with a new Application each: statics that a phone's
 * process starts fresh carry over from the last test, so the tests that need it reset them.
 */
public final class FreshProcess {

    public static void reset() throws Exception {
        // The click guard would drop the first tap of a test that follows another one's tap.
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(ClickGuard.getInstance(), Long.MIN_VALUE / 2);
        // lifecycle's view-model factory would hand an earlier test's Application (and its
        // system services) to every later view model.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}

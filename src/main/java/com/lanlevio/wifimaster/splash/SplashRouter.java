/*
 * Stores and reads a splash source code as an int Intent extra, and tells whether a code is one of
 * the interaction sources.
 */
package com.lanlevio.wifimaster.splash;

import android.content.Intent;

public class SplashRouter {

    public static void setSplashFrom(Intent intent, int from) {
        intent.putExtra("key_splash_from", from);
    }

    public static int getSplashFrom(Intent intent) {
        // Returns 0 when the extra is absent.
        return intent.getIntExtra("key_splash_from", 0);
    }

    /**
     * True only for codes 6 through 9.
     */
    public static boolean isInteractionSource(int from) {
        switch (from) {
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }
}

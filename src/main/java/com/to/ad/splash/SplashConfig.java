package com.to.ad.splash;

/**
 * The splash background the app set last, kept for the screens that show it again.
 */
public class SplashConfig {

    public static int backgroundResId;
}

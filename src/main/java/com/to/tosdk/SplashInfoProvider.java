package com.to.tosdk;

/**
 * What the app gives the splash screen: its logo and background art, and the page it opens next.
 */
public interface SplashInfoProvider {
    /**
     * Both are Android resource ids from the app's own resources.
     */
    int getLogoResId();

    int getBackgroundResId();

    void goToMain();
}

package sdk.core.feature;

import adcore.open.api.AdInfo;

/**
 * The splash screen's own events: it is ready, and the splash ad's time is over.
 */
public interface SplashEventListener {
    void onSplashReady();

    void onAdTimeOver(AdInfo adInfo);
}

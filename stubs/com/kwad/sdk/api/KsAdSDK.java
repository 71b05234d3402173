// Stand-in for Kuaishou's SDK entry (com.kwad.sdk.api.KsAdSDK). Its init state is the private
// static field "sInited" that the loader reads by reflection; init() sets it. No network.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdSDK {

    private static final AtomicBoolean sInited = new AtomicBoolean(false);
    private static KsLoadManager loadManager;

    /**
     * Fixed text here, not the SDK version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager(context);
        sInited.set(true);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}

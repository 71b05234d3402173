// Stand-in for Pangle's (TT) SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk). Its init state is the
// static field "a" that the loader reads by reflection; init() sets it. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTAdSdk {

    private static final AtomicBoolean a = new AtomicBoolean(false);
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Context and config are ignored here; only the init flag is set.
     */
    public static void init(Context context, TTAdConfig config) {
        a.set(true);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

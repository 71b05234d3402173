package com.to.wifimanager;

import android.content.Context;

/**
 * Creates a controller over the system's Wi-Fi service. Each controller listens on its own and is
 * released with destroy().
 */
public class WifiManagerFactory {

    public static WifiController create(Context context) {
        // Uses the application context, so the controller holds no activity.
        return new WifiController(context.getApplicationContext());
    }
}

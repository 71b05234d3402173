package com.to.wifimanager;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Reads the joined network's name from the system.
 */
public class WifiUtils {

    /**
     * The name without its quotes; "&lt;unknown ssid&gt;" when none is joined or the app may not
     * read it.
     */
    public static String getConnectedSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // No connection check: returns whatever the system reports, with surrounding quotes
        // removed.
        return WifiController.unquote(wifiManager.getConnectionInfo().getSSID());
    }
}

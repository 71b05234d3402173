package com.to.wifimanager;

import android.net.NetworkInfo;

/**
 * Hears each step of a Wi-Fi connection (scanning, connecting, authenticating, connected, ...).
 */
public interface WifiConnectingListener {

    /**
     * Called on the main thread for every network broadcast, repeats included.
     */
    void onDetailedStateChanged(NetworkInfo.DetailedState state);
}

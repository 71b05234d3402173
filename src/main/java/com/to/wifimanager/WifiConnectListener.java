package com.to.wifimanager;

/**
 * Hears when the device joins or leaves a Wi-Fi network.
 */
public interface WifiConnectListener {

    /**
     * Also called once after creation with the current state, changed or not.
     */
    void onConnectChanged(boolean connected);
}

package com.to.wifimanager;

/**
 * Hears the Wi-Fi radio being turned on or off.
 */
public interface WifiStateListener {

    /**
     * Main thread; also called once after creation with the current state.
     */
    void onStateChanged(State state);
}

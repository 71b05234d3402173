package com.to.wifimanager;

/**
 * The Wi-Fi radio's state, as WifiManager reports it.
 */
public enum State {
    /**
     * UNKNOWN also covers any state value the controller does not map.
     */
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN
}

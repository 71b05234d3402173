package com.to.wifimanager;

import java.util.List;

/**
 * Hears the networks found by each scan.
 */
public interface WifiScanListener {

    /**
     * Main thread, strongest first; the same list is shared by all listeners.
     */
    void onWifiChanged(List<WifiNetwork> networkList);
}

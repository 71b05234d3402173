package com.to.wifimanager;

import android.content.Context;
import android.util.Pair;

import java.util.List;

/**
 * One Wi-Fi network: a scan result, or the network the device is connected to.
 */
public interface WifiNetwork {

    /** The name in quotes, as WifiConfiguration and WifiInfo spell it. */
    String SSID();

    /** The name as shown to the user. */
    String name();

    /** Signal strength in dBm. */
    int level();

    /**
     * For Wifi, true for WEP, PSK, EAP or SAE security.
     */
    boolean isEncrypt();

    /**
     * Whether this network was the joined one when it was read.
     */
    boolean isConnected();

    /** The rows of the detail screen: a label and its value. */
    List<Pair<String, String>> createArgsList(Context context);
}

package com.lanlevio.wifimaster.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.lib.common.base.BaseApplication;

/**
 * The download speed the system estimates for the active network, in kbit/s; 0 without a
 * network. Nothing is sent to measure it.
 */
public class NetSpeedDetector {

    private static final NetSpeedDetector INSTANCE = new NetSpeedDetector();

    public static NetSpeedDetector getInstance() {
        return INSTANCE;
    }

    public long getDownloadSpeed() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, and then the speed is 0.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        // This is the system's link estimate, not a measurement. For example, 10000 means about 10
        // Mbit/s. The int is widened to long.
        return capabilities == null ? 0 : capabilities.getLinkDownstreamBandwidthKbps();
    }
}

/*
 * Holds one network's name, access point address, capability string, signal level, frequency and
 * connection flag, and answers the WifiNetwork questions from them. Security is judged by
 * searching the capability string for WEP, PSK, EAP and SAE, both for isEncrypt and for the label
 * on the detail screen. The detail rows come from the stored values plus, for the joined network,
 * the system's current connection info.
 */
package com.to.wifimanager;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * A network as one scan or the connection saw it. It travels in fragment arguments, so it is
 * Serializable.
 */
public class Wifi implements WifiNetwork, Serializable {

    private final String name;
    private final String bssid;
    private final String capabilities;
    private final int level;
    private final int frequency;
    private final boolean connected;

    Wifi(String name, String bssid, String capabilities, int level, int frequency, boolean connected) {
        this.name = name;
        this.bssid = bssid;
        // A null capability string becomes empty so the contains checks never run on null, and an
        // empty string reads as an open network.
        this.capabilities = capabilities == null ? "" : capabilities;
        this.level = level;
        this.frequency = frequency;
        this.connected = connected;
    }

    @Override
    public String SSID() {
        // Wraps the bare name in quotes, so Home becomes "Home", which is the form WifiController
        // compares against saved configurations.
        return "\"" + name + "\"";
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public boolean isEncrypt() {
        return isWep() || capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE");
    }

    boolean isWep() {
        return capabilities.contains("WEP");
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Signal, security, band and MAC address; for the joined network also its IP address and link
     * speed, read from the system.
     */
    @Override
    public List<Pair<String, String>> createArgsList(Context context) {
        List<Pair<String, String>> args = new ArrayList<>();
        args.add(new Pair<>(context.getString(R.string.wifi_detail_signal), context.getString(R.string.wifi_detail_signal_value, level)));
        args.add(new Pair<>(context.getString(R.string.wifi_detail_security), security(context)));
        // Anything above 4900 MHz is labelled 5GHz: for example, 5180 gives 5GHz and 2437 gives
        // 2.4GHz.
        args.add(new Pair<>(context.getString(R.string.wifi_detail_band), frequency > 4900 ? "5GHz" : "2.4GHz"));
        args.add(new Pair<>(context.getString(R.string.wifi_detail_mac), bssid));
        if (connected) {
            WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            int ip = info.getIpAddress();
            args.add(new Pair<>(context.getString(R.string.wifi_detail_ip),
                    (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff)));
            args.add(new Pair<>(context.getString(R.string.wifi_detail_speed), info.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS));
        }
        return args;
    }

    /**
     * The checks run in a fixed order and the first match wins, so a capability string holding
     * both SAE and PSK is shown as WPA3, and one holding EAP and PSK as 802.1x EAP.
     */
    private String security(Context context) {
        if (isWep()) {
            return "WEP";
        } else if (capabilities.contains("SAE")) {
            return "WPA3";
        } else if (capabilities.contains("EAP")) {
            return "802.1x EAP";
        } else if (capabilities.contains("PSK")) {
            return "WPA/WPA2 PSK";
        }
        return context.getString(R.string.wifi_detail_security_open);
    }
}

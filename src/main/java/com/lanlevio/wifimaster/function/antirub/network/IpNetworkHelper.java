package com.lanlevio.wifimaster.function.antirub.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Objects;

/**
 * The joined Wi-Fi network as the device scan sees it: its name and access point, this phone's
 * address on it and the prefix length of that address. Addresses are also handled as unsigned
 * longs (a.b.c.d = a*2^24 + b*2^16 + c*2^8 + d).
 */
public class IpNetworkHelper {

    public String ssid;
    public String bssid;
    /**
     * Defaults until loadIp runs.
     */
    public String ip = "0.0.0.0";
    public int cidr = 24;

    private final WifiManager wifiManager;

    public IpNetworkHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Reads the joined network's name and access point; the name is null when none is joined.
     */
    public void loadWifiInfo() {
        WifiInfo info = wifiManager.getConnectionInfo();
        ssid = info == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID()) ? null : info.getSSID();
        bssid = info == null ? null : info.getBSSID();
    }

    /**
     * Reads this phone's address on the joined network and the prefix length of the interface that
     * holds it (24 when no interface holds it).
     */
    public void loadIp() {
        int address = wifiManager.getConnectionInfo().getIpAddress();
        // WifiInfo keeps the first octet in the lowest byte.
        byte[] bytes = {(byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)};
        // Reset first, so a prefix from an earlier reading does not survive a failed lookup.
        cidr = 24;
        try {
            InetAddress inetAddress = InetAddress.getByAddress(bytes);
            ip = inetAddress.getHostAddress();
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddress);
            if (networkInterface != null) {
                for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                    // Only the entry for this address gives the prefix; the interface may carry
                    // other addresses with other prefix lengths.
                    if (inetAddress.equals(interfaceAddress.getAddress())) {
                        cidr = interfaceAddress.getNetworkPrefixLength();
                    }
                }
            }
        } catch (IOException e) {
            // No interface list: the prefix stays 24.
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, bssid, ip, cidr);
    }

    public static long ipToLong(String ip) {
        String[] parts = ip.split("\\.");
        long value = 0L;
        for (String part : parts) {
            value = value << 8 | Integer.parseInt(part.trim());
        }
        return value;
    }

    /**
     * Reads only the low 32 bits; the inverse of ipToLong for four-part addresses.
     */
    public static String longToIp(long ip) {
        return (ip >> 24 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip & 0xFF);
    }
}

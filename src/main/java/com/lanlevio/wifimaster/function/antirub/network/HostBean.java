package com.lanlevio.wifimaster.function.antirub.network;

/**
 * A device that answered on the scanned network: its address, and whether it is this phone (the
 * network's own address).
 */
public class HostBean {

    /**
     * Dotted decimal, as HostScanTask builds it with IpNetworkHelper.longToIp.
     */
    public final String ipAddress;
    /**
     * True when the address equals the scan's networkIp.
     */
    public final boolean self;

    public HostBean(String ipAddress, boolean self) {
        this.ipAddress = ipAddress;
        this.self = self;
    }

    @Override
    public String toString() {
        return "HostBean{ipAddress=" + ipAddress + ", self=" + self + "}";
    }
}

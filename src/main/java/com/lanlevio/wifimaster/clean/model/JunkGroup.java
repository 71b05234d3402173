package com.lanlevio.wifimaster.clean.model;

/**
 * Posted when a Wi-Fi connect request was made, so the Wi-Fi detail shows it connecting.
 */
public class JunkGroup {
}

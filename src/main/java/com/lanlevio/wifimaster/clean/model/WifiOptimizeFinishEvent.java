package com.lanlevio.wifimaster.clean.model;

/**
 * Posted when the Wi-Fi optimization ends, with its checked flag set.
 */
public class WifiOptimizeFinishEvent {
    public boolean checked;

    public WifiOptimizeFinishEvent(boolean checked) {
        this.checked = checked;
    }
}

package com.lanlevio.wifimaster.clean.model;

/**
 * Posted when the Wi-Fi optimization ends, with its checked flag set.
 */
public class CheckState {
    public boolean checked;

    public CheckState(boolean checked) {
        this.checked = checked;
    }
}

package com.lanlevio.wifimaster.clean.model;

/**
 * Checked flag held in an object, so holders share one mutable value.
 */
public class CheckState {
    public boolean checked;

    public CheckState(boolean checked) {
        this.checked = checked;
    }
}

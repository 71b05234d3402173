package com.lanlevio.wifimaster.model;

/**
 * A settings row: its icon (a drawable resource) and its name (a string resource).
 */
public class SettingItem {

    /**
     * Resource ids, resolved through the resources when shown, not the icon or text itself.
     */
    public int icon;
    public int name;
}

package com.lanlevio.wifimaster.model;

import android.content.pm.PackageInfo;

/**
 * An installed app in a list, and whether the user selected it.
 */
public class AppItem {

    /**
     * Both fields start unset (null and false); whoever builds the item sets them.
     */
    public PackageInfo packageInfo;
    public boolean selected;
}

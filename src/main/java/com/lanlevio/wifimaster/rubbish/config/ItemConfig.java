/*
 * Holds display settings for one list entry: icon, title and summary resources, optional text and
 * action, and flags that default to visible, enabled, unpinned and no dot.
 */
package com.lanlevio.wifimaster.rubbish.config;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class ItemConfig {
    public String key;
    public
    @DrawableRes
    int iconRes;
    public
    @StringRes
    int titleRes;
    public
    @StringRes
    int summaryRes;

    public CharSequence text;
    public String action;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean pinned = false;
    public boolean hasDot;
}

/*
 * Collects RubbishItemEntity rows that belong to one app package. It keeps their total size, the
 * app name, the icon and a checked flag. RubbishResult sums these totals and flattens the items.
 */
package com.lanlevio.wifimaster.rubbish.model;

import android.graphics.drawable.Drawable;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileOpenUtils;

import java.util.ArrayList;
import java.util.List;

public class RubbishGroup {
    private String appName;
    private String packageName;
    private Drawable icon;
    /**
     * Only tryAddItem increases this total, using the size passed in rather than entity.size.
     */
    private long totalSize;
    private boolean checked;

    private List<RubbishItemEntity> items;

    public RubbishGroup(String pkg, String name) {
        this.packageName = pkg;
        this.appName = name;
        icon = FileOpenUtils.getAppIcon(BaseApplication.getInstance(), pkg);
        items = new ArrayList<>();
    }

    /**
     * Accepts the entity only when its packageName equals this group's and size is positive. For a
     * group "a.b", an entity from "a.b" with size 0 is rejected and false is returned.
     */
    public boolean tryAddItem(RubbishItemEntity entity, long size) {
        if (packageName.equals(entity.packageName) && size > 0) {
            totalSize += size;
            items.add(entity);
            return true;
        }
        return false;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<RubbishItemEntity> getItems() {
        return items;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Takes a ready icon instead of looking it up from the package name, as the other constructor
     * does.
     */
    public RubbishGroup(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        items = new ArrayList<>();
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

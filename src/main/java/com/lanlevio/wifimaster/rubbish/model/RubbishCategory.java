/*
 * Groups RubbishItem entries under a named category with an app icon looked up by package name. It
 * keeps a running total of item sizes, plus expanded and checked flags for list display.
 */
package com.lanlevio.wifimaster.rubbish.model;

import android.graphics.drawable.Drawable;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileOpenUtils;

import java.util.ArrayList;
import java.util.List;

public class RubbishCategory {
    private String name;
    private Drawable icon;
    /**
     * Only addItem increases this total. Items added through the getItems() list are not counted.
     */
    private long totalSize;

    private boolean expanded;
    private boolean checked;

    private List<RubbishItem> items;

    public RubbishCategory(String name, String packageName) {
        this.name = name;
        icon = FileOpenUtils.getAppIcon(BaseApplication.getInstance(), packageName);
        items = new ArrayList<>();
    }

    public long getTotalSize() {
        return totalSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Recomputed on every call from each item's selected flag, independent of this category's
     * checked flag.
     */
    public long getSelectedSize() {
        long size = 0;
        for (RubbishItem rubbishItem : items) {
            if (rubbishItem.selected) {
                size += rubbishItem.size;
            }
        }
        return size;
    }

    public List<RubbishItem> getItems() {
        return items;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void addItem(RubbishItem rubbishItem) {
        items.add(rubbishItem);
        totalSize += rubbishItem.size;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Plain holder for a named entry with a size and a selection flag.
 */
package com.lanlevio.wifimaster.clean.model;

public class ItemInfo {

    public long size;
    public String name;
    public boolean selected;

    public ItemInfo(String name, long size, boolean selected) {
        this.size = size;
        this.name = name;
        this.selected = selected;
    }
}

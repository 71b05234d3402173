/*
 * Holds one cleanable entry's name, size and selection flag. RubbishCategory sums these into its
 * totals.
 */
package com.lanlevio.wifimaster.rubbish.model;

public class RubbishItem {
    public String name;
    public long size;
    public boolean selected;

    public RubbishItem(String name, long size, boolean selected) {
        this.name = name;
        this.size = size;
        this.selected = selected;
    }
}

/*
 * Holds a titled list of files for the cleaning screens, with checked and expanded flags that
 * start false and change only through their setters.
 */
package com.lanlevio.wifimaster.model.clean;

import java.util.List;

/**
 * A titled group of files, as the cleaning lists show it: checked as a whole, and expanded or
 * collapsed.
 */
public class CleanGroup {

    private final String title;
    private final List<FileItem> items;
    private boolean checked;
    private boolean expanded;

    public CleanGroup(String title, List<FileItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<FileItem> getItems() {
        return items;
    }

    /**
     * Adds each item's size as recorded when it was built, so a deleted item counts until it
     * leaves the list; sizes 10, 20 and 30 give 60.
     */
    public long getTotalSize() {
        long total = 0;
        for (FileItem item : items) {
            total += item.getSize();
        }
        return total;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

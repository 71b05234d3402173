/*
 * Holds one scan result: a title, app groups, and selected and finished flags. Totals and item
 * lists are computed on demand by walking the groups.
 */
package com.lanlevio.wifimaster.rubbish.model;

import java.util.ArrayList;
import java.util.List;

public class RubbishResult {
    private String title;
    private boolean selected;
    private boolean finished;

    private List<RubbishGroup> groups;

    /**
     * Starts with an empty list and unselected.
     */
    public RubbishResult() {
        groups = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, and starts selected.
     */
    public RubbishResult(String title, List<RubbishGroup> groups) {
        this.title = title;
        this.groups = groups;
        this.selected = true;
    }

    /**
     * Flattens every group's items into a new list in group order. Empty groups add nothing.
     */
    public List<RubbishItemEntity> getAllItems() {
        List<RubbishItemEntity> all = new ArrayList<>();
        for (RubbishGroup rubbishGroup : groups) {
            if (rubbishGroup.getItems().size() > 0) {
                all.addAll(rubbishGroup.getItems());
            }
        }
        return all;
    }

    /**
     * Sums every group's total, checked or not.
     */
    public long getTotalSize() {
        long total = 0;
        for (RubbishGroup rubbishGroup : groups) {
            total += rubbishGroup.getTotalSize();
        }
        return total;
    }

    public List<RubbishGroup> getGroups() {
        return groups;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Counts only checked groups, each with its whole total. Per-item selection is not considered.
     */
    public long getSelectedSize() {
        long size = 0;
        for (RubbishGroup group : groups) {
            if (group.isChecked()) {
                size += group.getTotalSize();
            }
        }
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFinished() {
        return finished;
    }

    public void addGroup(RubbishGroup group) {
        groups.add(group);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

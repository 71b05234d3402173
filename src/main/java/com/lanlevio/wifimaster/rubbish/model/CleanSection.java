package com.lanlevio.wifimaster.rubbish.model;

import com.lanlevio.wifimaster.model.clean.FileItem;

import java.util.List;

/**
 * One kind of a chat app's files (cache junk, voice, files, images, videos): its id is the clean
 * type the chat pages filter their events by.
 */
public class CleanSection {

    private final int id;
    private final String title;
    private final List<FileItem> items;

    public CleanSection(int id, String title, List<FileItem> items) {
        this.id = id;
        this.title = title;
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<FileItem> getItems() {
        return items;
    }

    /**
     * Sum of every item, checked or not; 0 for an empty list. It is summed on each call, so it
     * follows later changes to the items.
     */
    public long getSize() {
        long size = 0;
        for (FileItem item : items) {
            size += item.getSize();
        }
        return size;
    }

    /**
     * Only checked items count. The check state is read at call time, so there is no cached total
     * to refresh.
     */
    public long getSelectedSize() {
        long size = 0;
        for (FileItem item : items) {
            if (item.isChecked()) {
                size += item.getSize();
            }
        }
        return size;
    }
}

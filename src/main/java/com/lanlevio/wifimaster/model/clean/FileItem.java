package com.lanlevio.wifimaster.model.clean;

import java.io.File;

/**
 * One file offered for cleaning: its path, name and size as found, and whether the user checked
 * it. A file that has been deleted keeps its row until the list drops it.
 */
public class FileItem {

    private final File file;
    private final long size;
    private boolean checked;
    private boolean deleted;

    public FileItem(File file) {
        this.file = file;
        // The size is read once, here. A file that changes later keeps this size, and a missing
        // file gives 0.
        this.size = file.length();
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Only a flag; deleting the file itself is the caller's job.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}

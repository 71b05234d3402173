/*
 * Receives cleanup progress: the start, each cleaned file with its count, and the total.
 */
package com.lanlevio.wifimaster.storage;

import com.lanlevio.wifimaster.model.clean.FileItem;

public interface CleanupListener {
    void onStart();
    void onFileCleaned(int count, FileItem item);
    void onCleaned(int totalCount);
}

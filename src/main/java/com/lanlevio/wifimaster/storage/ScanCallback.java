/*
 * Receives each file a scan finds and the running total size.
 */
package com.lanlevio.wifimaster.storage;

import com.lanlevio.wifimaster.model.clean.FileItem;

public interface ScanCallback {
    void onFileFound(FileItem file);
    void onProgress(long totalSize);
}

/*
 * Gathers storage facts for a cleaning feature: total and free space of the root volume from
 * StatFs, large files from the MediaStore files table, and same-named files found by walking the
 * tree from FileSizeFormatter's root directory. The methods are static and share no state, so each
 * call does its own query or walk and reflects the disk at call time.
 */
package com.lanlevio.wifimaster.storage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StorageScanner {

    // ==================== 存储信息（StatFs，非递归） ====================

    public static class StorageStats {
        public long totalBytes;
        public long availableBytes;

        public StorageStats(long total, long available) {
            this.totalBytes = total;
            this.availableBytes = available;
        }

        /**
         * Used bytes over total bytes: for example, 64 GB total and 16 GB free give 0.75.
         */
        public float getUsedRatio() {
            return (float) (totalBytes - availableBytes) / totalBytes;
        }
    }

    public static StorageStats getStorageStats() {
        StatFs stat = new StatFs(FileSizeFormatter.getRootPath());
        long totalBlocks = stat.getBlockCountLong();
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Each size is a block count times the block size, read with the long getters.
        return new StorageStats(totalBlocks * blockSize, availableBlocks * blockSize);
    }

    // ==================== 大文件（MediaStore 查询）====================

    /**
     * 用 MediaStore 查询大文件，查询失败或出错时返回 null。
     * @param minSizeMb 最小文件大小（MB）
     */
    public static List<FileItem> findLargeFiles(int minSizeMb) {
        List<FileItem> result = new ArrayList<>();
        Cursor cursor = null;
        // For example, 10 MB becomes 10485760 bytes, which is passed as the argument for SIZE >=
        // ?.
        int minBytes = minSizeMb * 1024 * 1024;
        try {
            ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] projection = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
            };
            String selection = MediaStore.Files.FileColumns.SIZE + ">= ?";
            String[] selectionArgs = new String[]{String.valueOf(minBytes)};

            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            // A null cursor is treated like a failure and gives null, unlike a query with no rows,
            // which gives an empty list.
            if (cursor == null) return null;

            int pathIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);

            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIdx);
                File file = new File(path);
                // Rows whose path no longer exists on disk are dropped, so the list can be shorter
                // than the cursor.
                if (!file.exists()) continue;
                result.add(new FileItem(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on both the normal and the exception path, and a close error is
            // only logged.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        return result;
    }

    // ==================== 重复文件（递归）====================

    /**
     * 按文件名分组（适合发现同名重复文件）。
     * 只扫大小 > 0 的文件，跳过目录。
     */
    public static List<CleanGroup> findDuplicateFiles() {
        // 第一遍：收集所有文件，按"文件名"分组
        Map<String, List<FileItem>> grouped = new LinkedHashMap<>();
        // Files are matched by name alone, not by content or size, so a.jpg in two folders forms
        // one group of two. The LinkedHashMap keeps groups in the order their names were first
        // met.
        groupFilesByName(FileSizeFormatter.getRootDir(), grouped);

        // 只保留有重复的组
        List<CleanGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<FileItem>> entry : grouped.entrySet()) {
            List<FileItem> files = entry.getValue();
            // Names seen only once are dropped, and each kept group is sorted largest first before
            // it is wrapped in a CleanGroup keyed by the name.
            if (files.size() > 1) {
                // 按大小降序，最大的排第一
                Collections.sort(files, (a, b) -> Long.compare(b.getSize(), a.getSize()));
                groups.add(new CleanGroup(entry.getKey(), files));
            }
        }
        return groups;
    }

    // ==================== 私有工具方法 ====================

    private static void groupFilesByName(File dir, Map<String, List<FileItem>> grouped) {
        if (dir == null || grouped == null) return;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File child : files) {
                    groupFilesByName(child, grouped);
                }
            }
        } else {
            if (FileSizeFormatter.shouldSkip(dir)) return;
            long size = dir.length();
            // Zero-length files are not grouped, so empty files never count as duplicates. The key
            // is the bare name, compared case-sensitively.
            if (size <= 0) return;
            String key = dir.getName();
            List<FileItem> list = grouped.get(key);
            if (list == null) {
                list = new ArrayList<>();
                grouped.put(key, list);
            }

            list.add(new FileItem(dir));
        }
    }

}

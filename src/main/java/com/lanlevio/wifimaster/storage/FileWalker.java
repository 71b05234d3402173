/*
 * Walks files under external storage and hands each one, with its length, to a FileCallback, which
 * decides what to keep. Three walks are offered: a full recursive walk of a relative path, a
 * one-level suffix match in a path's parent directory, and a depth-limited walk that drops empty
 * files. Both recursive walks pass over files that FileSizeFormatter.shouldSkip rejects.
 */
package com.lanlevio.wifimaster.storage;

import android.os.Environment;

import com.lib.common.utils.FileSizeFormatter;

import java.io.File;

/**
 * 文件遍历器
 * <p>
 * 通过 FileCallback 传递 File 引用及其大小，由调用方在回调内决定如何处理。
 * <p>
 * 特化方法：
 * - walkPath(path, callback)：对此路径进行递归扫描
 * - findMatchingFiles(path, callback)：对 path 的父目录进行一次（不递归）扫描，
 *   收集路径以"path 文件名去掉首字符"结尾的文件
 */
public class FileWalker {

    /**
     * 文件收集回调
     */
    public interface FileCallback {
        /**
         * 返回文件及其大小。
         * size=0 的文件也可能被传入，由调用方决策是否跳过。
         */
        void onFile(File file, long size);
    }

    /**
     * 对此路径进行递归扫描
     */
    public static void walkPath(String relativePath, FileCallback callback) {
        File root = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (!root.exists()) return;
        walkFiles(root, callback);
    }

    /**
     * 扫描路径的父目录，对其中的文件进行名称后缀匹配（忽略大小写），然后收集符合的结果。
     */
    public static void findMatchingFiles(String relativePath, FileCallback callback) {
        File pathFile = new File(Environment.getExternalStorageDirectory(), relativePath);
        File parentFile = pathFile.getParentFile();
        // 文件名去掉首字符后作为后缀进行匹配
        String suffix = pathFile.getName().substring(1);
        if (parentFile.exists() && parentFile.isDirectory()) {
            File[] children = parentFile.listFiles();
            if (children == null) return;
            for (File file : children) {
                if (file.getAbsolutePath().toLowerCase().endsWith(suffix.toLowerCase())) {
                    // Directories can match too, and they are reported with size 0.
                    long size = file.exists() && file.isFile() ? file.length() : 0;
                    if (callback != null) callback.onFile(file, size);
                }
            }
        }
    }

    private static void walkFiles(File dir, FileCallback callback) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            // Subdirectories are always descended into; only files are tested against shouldSkip.
            if (file.isDirectory()) {
                walkFiles(file, callback);
            } else {
                if (FileSizeFormatter.shouldSkip(file)) continue;
                long size = file.exists() && file.isFile() ? file.length() : 0;
                if (callback != null) callback.onFile(file, size);
            }
        }
    }

    /**
     * 带深度限制的遍历，只回调 size != 0 的文件
     *
     * @param maxDepth 最大深度，0=只扫当前目录，-1=不限深度
     */
    public static void walkDepthLimited(File dir, int depth, int maxDepth, FileCallback callback) {
        if (dir == null) return;
        // With maxDepth 1 and a start depth of 0, files of dir and of its direct subdirectories
        // are reported, while deeper calls return here; a negative maxDepth never stops the walk.
        if (maxDepth >= 0 && depth > maxDepth) return;

        File[] files = dir.listFiles();
        if (files == null) return;

        for (File file : files) {
            if (file.isDirectory()) {
                walkDepthLimited(file, depth + 1, maxDepth, callback);
            } else {
                 if (FileSizeFormatter.shouldSkip(file)) continue;
                long size = file.exists() && file.isFile() ? file.length() : 0;
                if (size != 0) callback.onFile(file, size);
            }
        }
    }
}

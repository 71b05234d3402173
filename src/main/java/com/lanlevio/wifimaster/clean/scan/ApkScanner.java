/*
 * Finds .apk files by querying MediaStore's external files table. Each archive that can be parsed
 * becomes a one-item group named after the package it contains, and each group is sent to the
 * callback before the full result is delivered. Paths come from the DATA column and sizes from
 * SIZE, so only files that MediaStore has indexed are found.
 */
package com.lanlevio.wifimaster.clean.scan;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.base.BaseApplication;

import java.util.ArrayList;

public class ApkScanner {

    public void scan(ScanCallback callback) {
        RubbishResult rr = new RubbishResult("安装包文件", new ArrayList<RubbishGroup>());
        Cursor cursor = null;
        try {
            ContentResolver cr = BaseApplication.getInstance().getContentResolver();
            Uri tableUri = MediaStore.Files.getContentUri("external");
            cursor = cr.query(tableUri,
                    new String[]{MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE},
                    null,
                    null,
                    null);
            // Returning here still runs the finally block, so the callback receives an empty
            // result.
            if (cursor == null) {
                return;
            }
            int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex =cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIndex);
                long size = cursor.getLong(sizeIndex);
                // The extension is filtered here rather than in the query, so every indexed file
                // row is read; a path such as /x/a.APK is skipped because the check is
                // case-sensitive.
                if (TextUtils.isEmpty(path) || !path.endsWith(".apk")) {
                    continue;
                }
                RubbishGroup apkItem = buildApkItem(path, size);
                if (apkItem != null) {
                    rr.addGroup(apkItem);
                    if (callback != null) {
                        callback.onGroup(apkItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (callback != null) {
                callback.onResult(rr);
            }
        }
    }


    /**
     * Returns null when the archive cannot be parsed. Pointing sourceDir and publicSourceDir at
     * the file lets loadLabel and loadIcon read resources from an archive that is not installed.
     */
    private RubbishGroup buildApkItem(String path, long size) {
        RubbishItemEntity item = new RubbishItemEntity();
        item.size = size;
        item.filePath = path;
        item.category = "TYPE_APK";
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (pi == null) {
            return null;
        }
        ApplicationInfo appInfo = pi.applicationInfo;
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;
        String pkg = pi.packageName;
        item.appName = appInfo.loadLabel(pm).toString();
        item.packageName = pkg;
        RubbishGroup group = new RubbishGroup(pkg, item.appName, appInfo.loadIcon(pm));
        group.tryAddItem(item, size);
        return group;
    }
}

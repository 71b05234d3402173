/*
 * Builds the app-cache result on the calling thread. Each group's size comes from what is on disk
 * at scan time, not from stored values. Groups with a positive size are checked and added to the
 * result. The callback sees groups as they are built, and it receives the result once at the end,
 * after both loops.
 */
package com.lanlevio.wifimaster.clean.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 先按缓存库扫描已安装应用的缓存，并将命中的包名从列表中移除；对剩余的非系统应用，扫描其缓存目录
 */
public class AppCacheScanner {

    private ScanCallback callback;
    private PackageManager packageManager = BaseApplication.getInstance().getPackageManager();

    public void scan(ScanCallback callback) {
        RubbishResult rr = new RubbishResult("应用缓存", new ArrayList<RubbishGroup>());
        this.callback = callback;
        // Shared by both loops: removing each database hit from this list is what stops the second
        // loop from scanning the same package again.
        List<String> internals = FileOpenUtils.getInstalledPackages(BaseApplication.getInstance());
            Map<String, List<RubbishItemEntity>> caches = ScanUtils.groupByPackage(CacheDatabase.queryAppCache(internals));
            for (String pkg : caches.keySet()) {
                List<RubbishItemEntity> list = caches.get(pkg);
                String appName = FileOpenUtils.getAppName(BaseApplication.getInstance(),pkg);
                RubbishGroup group = new RubbishGroup(pkg, appName);
                for (RubbishItemEntity each : list) {
                    each.filePath = ScanUtils.toFullPath(each.filePath);
                    long dirSize = FileSizeFormatter.getFileSize(new File(each.filePath));
                    each.size = dirSize;
                    group.tryAddItem(each, dirSize);
                }
                // Unlike the fallback loop, onGroup is called here even for groups of zero bytes,
                // which are then kept out of the result.
                if (this.callback != null) {
                    this.callback.onGroup(group);
                }
                if (group.getTotalSize() > 0) {
                    group.setChecked(true);
                    rr.addGroup(group);
                }
                internals.remove(pkg);
            }
            for (String pkg : internals) {
                try {
                    ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // The exception is only logged, so a package that cannot be looked up is not
                    // treated as a system app and goes on to the cache-directory scan.
                    e.printStackTrace();
                }
                // The scanner's own package is skipped.
                if (pkg.equals(BaseApplication.getInstance().getPackageName())) {
                    continue;
                }
                String appName = FileOpenUtils.getAppName(BaseApplication.getInstance(),pkg);
                RubbishGroup group = new RubbishGroup(pkg, appName);
                RubbishItemEntity item = new RubbishItemEntity();
                item.packageName = pkg;
                item.filePath = FileSizeFormatter.getAppCacheDir(pkg);
                long dirSize = FileSizeFormatter.getFileSize(new File(item.filePath));
                item.size = dirSize;
                // Only a positive size creates a group; a size of zero leaves the package out of
                // both the callback and the result.
                if (item.size > 0) {
                    group.tryAddItem(item, dirSize);
                    rr.addGroup(group);
                    group.setChecked(true);
                    if (this.callback != null) {
                        this.callback.onGroup(group);
                    }
                }
            }
        if (this.callback != null) {
            this.callback.onResult(rr);
        }
    }
}

/*
 * Keeps a disk cache of app icons and an in-memory map of app labels, both keyed by package name.
 * scanInstalledApps fills them for every non-system app on a background thread and then registers
 * PkgReceiver. cacheAppIcon does the same for one package on the caller's thread. Both write an
 * icon only when no file exists at iconPath, but they always refresh the label.
 */
package com.lanlevio.wifimaster.clean.appicon;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanlevio.wifimaster.receiver.PkgReceiver;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppIconCache {
    private static final String iconDir = BaseApplication.getInstance().getExternalCacheDir() + "/app_icon";
    /**
     * Set on the calling thread and cleared by the worker once its loop ends, even after a caught
     * exception, so calls made during a scan return at once.
     */
    private static boolean scanning;

    /**
     * Synchronized because the scan thread writes to it while other threads read it through
     * getLabel.
     */
    private static Map<String, String> labelMap = Collections.synchronizedMap(new HashMap<>());

    public static void scanInstalledApps(final Context ctx) {
        if (scanning) {
            return;
        }
        scanning = true;
        FileSizeFormatter.createDir(iconDir);
        new Thread(() -> {
            try {
                List<ApplicationInfo> apps = ctx.getPackageManager().getInstalledApplications(0);
                Iterator<ApplicationInfo> iter = apps.iterator();
                while (iter.hasNext()) {
                    // Removing through the iterator drops system apps without a
                    // ConcurrentModificationException.
                    if ((iter.next().flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        iter.remove();
                    }
                }
                for (ApplicationInfo appInfo : apps) {
                    String path = iconPath(appInfo.packageName);
                    labelMap.put(appInfo.packageName, appInfo.loadLabel(ctx.getPackageManager()).toString());
                    if (new File(path).exists()) {
                        continue;
                    }
                    FileSizeFormatter.saveDrawable(path, appInfo.loadIcon(ctx.getPackageManager()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            scanning = false;
        }).start();
        // Runs as soon as the thread has started, without waiting for the scan to finish.
        PkgReceiver.register(ctx);
    }

    public static void cacheAppIcon(Context ctx, String pkg) {
        String path = iconPath(pkg);
        PackageManager pkgMgr = ctx.getPackageManager();
        try {
            ApplicationInfo appInfo = pkgMgr.getApplicationInfo(pkg, 0);
            labelMap.put(pkg, appInfo.loadLabel(pkgMgr).toString());
            if (new File(path).exists()) {
                return;
            }
            FileSizeFormatter.saveDrawable(path, pkgMgr.getApplicationIcon(pkg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String iconPath(String pkg) {
        return iconDir + "/" + pkg;
    }

    /**
     * Null for any package that has not yet been scanned or cached.
     */
    public static String getLabel(String pkg) {
        return labelMap.get(pkg);
    }
}

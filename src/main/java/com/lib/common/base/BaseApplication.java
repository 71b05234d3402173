package com.lib.common.base;

import android.app.Application;

import com.lanlevio.wifimaster.clean.appicon.AppIconCache;

/**
 * The application: keeps the one instance for the code that has no context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Caches the apps' labels and icons, and registers the package receiver.
        AppIconCache.scanInstalledApps(this);
    }
}

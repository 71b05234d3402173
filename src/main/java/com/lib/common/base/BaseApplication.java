package com.lib.common.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.wifimaster.battery.BatteryMonitor;
import com.lanlevio.wifimaster.clean.appicon.AppIconCache;
import com.lanlevio.wifimaster.notification.NotificationHelper;
import com.lanlevio.wifimaster.notification.ResidentNotification;

/**
 * The application: keeps the one instance for the code that has no context at hand.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs. getInstance returns null before then.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so the calls below and the code they run can use getInstance.
        instance = this;
        // Caches the apps' labels and icons, and registers the package receiver.
        AppIconCache.scanInstalledApps(this);
        // The resident notification's buttons and the notification itself.
        NotificationHelper.registerClickReceiver(this);
        ResidentNotification.show();
        // Each battery change is checked against the warning levels.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BatteryMonitor.getInstance().checkBatteryDrop();
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}

/*
 * Watches the battery level between calls and, when it has fallen below one of the thresholds
 * since the previous check, schedules the notification screen for that threshold. The single
 * shared instance holds the last level seen, so each call to checkBatteryDrop is compared with the
 * one before it. The level comes from BatteryManager, with the sticky battery-changed broadcast as
 * a fallback.
 */
package com.lanlevio.wifimaster.battery;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.lanlevio.wifimaster.view.activity.notify.BatteryNotifyActivity;
import com.lib.common.base.BaseApplication;

/**
 * 电量监测器
 * - 当电量跌穿预设档位时，跳转 BatteryNotifyActivity 弹界面
 */
public class BatteryMonitor {

    // 触发提醒的电量档位（仅跌穿这些档位才触发）
    private static final int[] LEVEL_THRESHOLDS = {20, 15, 10, 5};

    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    /**
     * Starts at 0, so the first check can never trigger, because every threshold is greater than
     * 0.
     */
    private int lastLevel = 0;

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    private BatteryMonitor() {}

    /**
     * 检查电量是否跌穿了某个档位，若是则跳转 Activity，并记录本次电量
     */
    public void checkBatteryDrop() {
        int currentLevel = getBatteryLevel();
        int triggered    = 0;

        // Thresholds are tried from highest down and only the first crossed one counts: a drop
        // from 22 to 8 gives 20, and a drop from 18 to 12 gives 15.
        for (int threshold : LEVEL_THRESHOLDS) {
            if (lastLevel >= threshold && currentLevel < threshold) {
                triggered = threshold;
                break;
            }
        }

        if (triggered > 0) {
            BatteryNotifyActivity.schedule(BaseApplication.getInstance(), triggered);
        }

        lastLevel = currentLevel;
    }

    // ─────────────────────────── 工具 ───────────────────────────

    public int getBatteryLevel() {
        int level = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) BaseApplication.getInstance()
                    .getSystemService(Context.BATTERY_SERVICE);
            level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }
        // A zero reading, including the 0 kept on releases before Lollipop, falls back to the
        // broadcast.
        if (level != 0) return level;
        return getLevelFromBroadcast();
    }

    public int getLevelFromBroadcast() {
        // Passing a null receiver only reads the last sticky battery-changed intent without
        // registering anything.
        Intent batteryStatus = new ContextWrapper(BaseApplication.getInstance())
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) return 0;

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level * 100 / scale;
    }
}

/*
 * Keeps a daily "red dot" hint for the resident notification and handles taps on that
 * notification's shortcuts. The dot state is one SharedPrefs string in "cleaner_cache", written as
 * today's date, a comma and a shortcut type. ResidentNotification reads the type to decide which
 * shortcut to highlight. The registered click receiver opens the chosen screen and collapses the
 * status bar. When the tapped type matches the highlighted one, it moves the dot to the next
 * shortcut and redraws the notification. Clicks and delayed "shown" reports go to EventTracker.
 */
package com.lanlevio.wifimaster.notification;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationManagerCompat;

import com.lanlevio.wifimaster.splash.SplashRouter;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lanlevio.wifimaster.view.activity.CoolingActivity;
import com.lanlevio.wifimaster.view.activity.MainActivity;
import com.lanlevio.wifimaster.view.activity.WifiAntiRubNetActivity;
import com.lanlevio.wifimaster.view.activity.WifiOptimizeActivity;
import com.lanlevio.wifimaster.view.activity.WifiSpeedTestActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.SharedPrefs;

import java.lang.reflect.Method;

public class NotificationHelper {
    /**
     * Returns the type part of "date,type". If the stored string has no second comma part, as on
     * first use, it saves type 1 for today and returns 1. The date is not checked here, so "D,5"
     * gives 5 on any day. A type that does not parse returns 1 without saving.
     */
    public static int getRedDotType() {
        SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
        String value = prefs.getString("SP_KEY_NOTIFICATION_RED_DOT", "");
        String[] split = value.split(",");
        if (split.length < 2) {
            saveRedDot(1);
            return 1;
        }
        try {
            return Integer.valueOf(split[1]);
        } catch (NumberFormatException ignored) {
        }
        return 1;
    }

    /**
     * False when nothing valid is stored, or when the date part differs from DateUtils.getToday().
     */
    private static boolean isRedDotToday() {
        SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
        String value = prefs.getString("SP_KEY_NOTIFICATION_RED_DOT", "");
        String[] split = value.split(",");
        return split.length >= 2 && split[0].equals(DateUtils.getToday());
    }

    /**
     * The dot moves through the shortcuts in the order 1, 2, 5, 11, 12 and then -1. No shortcut
     * uses -1, so no dot shows after the last one. Any other value, -1 included, restarts at 1. On
     * a stored date other than today, the sequence is reset to 1 instead of advanced.
     */
    public static void updateRedDot() {
        final int type = getRedDotType();
        int nextType;
        switch (type) {
            default:
                nextType = 1;
                break;
            case 1:
                nextType = 2;
                break;
            case 2:
                nextType = 5;
                break;
            case 5:
                nextType = 11;
                break;
            case 11:
                nextType = 12;
                break;
            case 12:
                nextType = -1;
                break;
        }
        if (isRedDotToday()) {
            saveRedDot(nextType);
        } else {
            saveRedDot(1);
        }
    }

    protected static void reportNotificationShown() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NotificationManagerCompat compat = NotificationManagerCompat.from(BaseApplication.getInstance());
                // The event is sent only if the user has not disabled the app's notifications,
                // checked after the 500 ms delay.
                boolean enabled = compat.areNotificationsEnabled();
                if (enabled) {
                    EventTracker
                            .track("resident_notification_show")
                            .send();
                }
            }
        }, 500);
    }


    /**
     * Receives the MAIN_NOTIFICATION_ACTION broadcasts built by ResidentNotification. The
     * SplashRouter value on each intent is the shortcut type.
     */
    static class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int type = SplashRouter.getSplashFrom(intent);
            switch (type) {
                case 1:// clean
                case 3:// go home
                    // A receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required
                    // to start MainActivity. The type is forwarded on the new intent.
                    Intent home = new Intent();
                    home.setClass(context, MainActivity.class);
                    SplashRouter.setSplashFrom(home, type);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(home);
                    break;
                case 2: // speedup
                    AccelerateActivity.startFromContext(context, true);
                    break;
                case 5: // cool
                    CoolingActivity.start(context, true);
                    break;
                case 12: //anti
                    WifiAntiRubNetActivity.launchWithFlags(context);
                    break;
                case 10: // wifi optimize
                    WifiOptimizeActivity.start(context);
                    break;
                case 11: // wifi Speed
                    WifiSpeedTestActivity.start(context);
                default:
                    break;
            }
            // Closes the notification shade so the opened screen is not hidden behind it.
            collapseStatusBar(context);
            // A stale day resets the dot to 1 and redraws. A tap on the highlighted shortcut
            // advances it: with type 2 stored today, tapping speedup stores 5 and redraws with
            // cooling highlighted. Other taps change nothing and do not redraw.
            if (!isRedDotToday()) {
                saveRedDot(1);
                ResidentNotification.show();
            } else if (type == getRedDotType()) {
                updateRedDot();
                ResidentNotification.show();
            }
            EventTracker tracker = EventTracker.track("resident_notification_click_detail");
            tracker.put("from", String.valueOf(type));
            tracker.send();
        }

    }

    /**
     * Always stamps today's date, so any write also makes isRedDotToday true.
     */
    private static void saveRedDot(int type) {
        SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
        prefs.putString("SP_KEY_NOTIFICATION_RED_DOT", DateUtils.getToday() + "," + type);
    }

    /**
     * The receiver is registered at runtime on the Application and lives only with the process.
     * Clicks do nothing until this has been called.
     */
    public static void registerClickReceiver(Application app) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("MAIN_NOTIFICATION_ACTION");
        BroadcastReceiver receiver = new NotificationClickReceiver();
        app.registerReceiver(receiver, filter);
    }

    /**
     * Uses reflection on the "statusbar" service: "collapse" on API 16 and lower, "collapsePanels"
     * above. Any failure, such as a missing method or a denied permission, is caught and printed,
     * leaving the shade open.
     */
    public static void collapseStatusBar(Context context) {
        try {
            @SuppressLint("WrongConstant")
            Object sbservice = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= 16)
                collapse = sbservice.getClass().getMethod("collapse");
            else
                collapse = sbservice.getClass().getMethod("collapsePanels");
            collapse.invoke(sbservice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

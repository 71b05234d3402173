/*
 * Builds and posts the ongoing notification with five shortcut buttons. Each button sends a
 * MAIN_NOTIFICATION_ACTION broadcast tagged with its shortcut type, which NotificationHelper's
 * receiver routes. The button whose type equals the current red-dot type gets a visible dot, red
 * text and a highlighted icon. show() rebuilds everything and posts under a fixed id, so each call
 * replaces the previous notification.
 */
package com.lanlevio.wifimaster.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanlevio.wifimaster.splash.SplashRouter;
import com.lib.common.base.BaseApplication;

import tp.almighty.wifimaster.R;

public class ResidentNotification {

    /**
     * Needed only on Android O and later, where notifications must belong to a channel. The
     * channel has no sound. Creating a channel whose id already exists does not add a second one.
     */
    private static void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = "foreground_service";
            String channelId = "foreground_function";
            String description = "function_service";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            mChannel.setSound(null, null);
            // Register the channel with the system
            NotificationManager notificationManager = BaseApplication.getInstance().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public static Notification buildNotification() {
        // The channel id must match the id used in createChannel, or the notification is not shown
        // on O and later.
        Notification notification = new NotificationCompat.Builder(
                BaseApplication.getInstance(), "foreground_function")
                .setSmallIcon(R.drawable.icon_top_0)
                .setContent(buildRemoteViews())
                .setOngoing(true)
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .build();
        // The channel is created after building but before show() posts, and only posting needs
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        // Every build schedules the "shown" event, whether or not the result is later posted by
        // show().
        NotificationHelper.reportNotificationShown();
        return notification;
    }

    /**
     * Reads the red-dot type once, then sets up the five shortcuts the same way. Example: with
     * type 5 stored, only cool-down gets a visible dot, red text and its _hl icon. The other four
     * keep an INVISIBLE dot, which still holds its layout space, black text and plain icons.
     */
    private static RemoteViews buildRemoteViews() {
        int clickType;
        BaseApplication app = BaseApplication.getInstance();
        int clickRedDotType = NotificationHelper.getRedDotType();
        RemoteViews rv = new RemoteViews(app.getPackageName(), R.layout.notification_foreground);
        Intent clickMainClean = new Intent("MAIN_NOTIFICATION_ACTION");
        clickType = 1;
        SplashRouter.setSplashFrom(clickMainClean, clickType);
        boolean hasDot = clickRedDotType == clickType;
        rv.setViewVisibility(R.id.iv_dot_main_clean, hasDot ? View.VISIBLE : View.INVISIBLE);
        rv.setTextColor(R.id.tv_main_clean, hasDot ? 0xFFFF1313 : Color.BLACK);
        rv.setImageViewResource(R.id.iv_main_clean, hasDot ? R.drawable.ic_shortcut_wifi_hl : R.drawable.ic_shortcut_wifi);

        Intent clickSpeedUp = new Intent("MAIN_NOTIFICATION_ACTION");
        clickType = 2;
        SplashRouter.setSplashFrom(clickSpeedUp, clickType);
        hasDot = clickRedDotType == clickType;
        rv.setViewVisibility(R.id.iv_dot_speedup, hasDot ? View.VISIBLE : View.INVISIBLE);
        rv.setTextColor(R.id.tv_speedup, hasDot ? 0xFFFF1313 : Color.BLACK);
        rv.setImageViewResource(R.id.iv_speedup, hasDot ? R.drawable.ic_shortcut_speedup_hl : R.drawable.ic_shortcut_speedup);

        Intent clickAntiRub = new Intent("MAIN_NOTIFICATION_ACTION");
        clickType = 12;
        SplashRouter.setSplashFrom(clickAntiRub, clickType);
        hasDot = clickRedDotType == clickType;
        rv.setViewVisibility(R.id.iv_dot_anti_rub, hasDot ? View.VISIBLE : View.INVISIBLE);
        rv.setTextColor(R.id.tv_anti_rub, hasDot ? 0xFFFF1313 : Color.BLACK);
        rv.setImageViewResource(R.id.iv_anti_rub, hasDot ? R.drawable.ic_shortcut_fangcengwang_hl : R.drawable.ic_shortcut_fangcengwang);

        Intent clickSpeedTest = new Intent("MAIN_NOTIFICATION_ACTION");
        clickType = 11;
        SplashRouter.setSplashFrom(clickSpeedTest, clickType);
        hasDot = clickRedDotType == clickType;
        rv.setViewVisibility(R.id.iv_dot_speed_test, hasDot ? View.VISIBLE : View.INVISIBLE);
        rv.setTextColor(R.id.tv_speed_test, hasDot ? 0xFFFF1313 : Color.BLACK);
        rv.setImageViewResource(R.id.iv_speed_test, hasDot ? R.drawable.ic_shortcut_wifispeed_hl : R.drawable.ic_shortcut_wifispeed);

        Intent clickCoolDown = new Intent("MAIN_NOTIFICATION_ACTION");
        clickType = 5;
        SplashRouter.setSplashFrom(clickCoolDown, clickType);
        hasDot = clickRedDotType == clickType;
        rv.setViewVisibility(R.id.iv_dot_cool_down, hasDot ? View.VISIBLE : View.INVISIBLE);
        rv.setTextColor(R.id.tv_cool_down, hasDot ? 0xFFFF1313 : Color.BLACK);
        rv.setImageViewResource(R.id.iv_cool_down, hasDot ? R.drawable.ic_shortcut_thermometer_hl : R.drawable.ic_shortcut_thermometer);

        // Each PendingIntent has its own request code. The intents share one action and differ
        // only in extras, which PendingIntent matching ignores. With one shared code,
        // FLAG_UPDATE_CURRENT would merge them and every button would send the last type.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        rv.setOnClickPendingIntent(R.id.ll_main_clean, PendingIntent.getBroadcast(app, 1, clickMainClean, flag));
        rv.setOnClickPendingIntent(R.id.ll_speedup, PendingIntent.getBroadcast(app, 2, clickSpeedUp, flag));
        rv.setOnClickPendingIntent(R.id.ll_anti_rub, PendingIntent.getBroadcast(app, 3, clickAntiRub, flag));
        rv.setOnClickPendingIntent(R.id.ll_speed_test, PendingIntent.getBroadcast(app, 10, clickSpeedTest, flag));
        rv.setOnClickPendingIntent(R.id.ll_cool_down, PendingIntent.getBroadcast(app, 5, clickCoolDown, flag));
        return rv;
    }

    public static void show() {
        Notification notification = buildNotification();
        NotificationManager service = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each show() replace the same notification instead of adding another.
        service.notify(13691, notification);
    }

}

package com.lanlevio.wifimaster.function.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lib.common.event.CleanEvent;
import com.lib.common.event.EventBusHelper;

import tp.almighty.wifimaster.R;

/**
 * The home-screen widget: one 一键清理 button that runs the one-tap boost, as the notification's
 * speed-up button does. Placing the first widget posts CleanEvent 260 and removing the last one
 * 261, which the main screen's tools row listens for.
 */
public class CleanWidgetProvider extends AppWidgetProvider {

    private static final String ACTION_CLEAN = "tp.almighty.wifimaster.WIDGET_CLEAN";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clean);
        // The explicit intent is addressed to this provider, so only it receives the click.
        Intent clean = new Intent(context, CleanWidgetProvider.class).setAction(ACTION_CLEAN);
        views.setOnClickPendingIntent(R.id.btn_widget_clean,
                PendingIntent.getBroadcast(context, 0, clean, PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super goes first, so the standard widget broadcasts still reach onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent);
        if (ACTION_CLEAN.equals(intent.getAction())) {
            AccelerateActivity.startFromContext(context, true);
        }
    }

    @Override
    public void onEnabled(Context context) {
        EventBusHelper.post(new CleanEvent(260));
    }

    @Override
    public void onDisabled(Context context) {
        EventBusHelper.post(new CleanEvent(261));
    }
}

/*
 * Low-battery popup built on the base notify screen. schedule() fires the activity through an
 * exact RTC_WAKEUP alarm set to the current time, carrying the battery level, and parseIntent
 * reads that level for the content line. When the user taps the button, playLottie starts the
 * animation and asks the view model to scan apps. The scanned list sets closedApps and is then
 * passed to accelerate. The result text appears when the animation ends and formats closedApps,
 * which is still 0 if no list has arrived by then.
 */
package com.lanlevio.wifimaster.view.activity.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.AccelerateViewModel;

import tp.almighty.wifimaster.R;

/**
 * Pops up when the battery falls below a level (BatteryMonitor): the button closes the
 * background processes of the user's apps to save power.
 */
public class BatteryNotifyActivity extends BaseNotifyActivity {
    private static final String KEY_LEVEL = "intent_key_battery_level";
    private int level;
    private int closedApps;
    private AccelerateViewModel viewModel;

    /**
     * Opens the screen at once, through an alarm as the install screen does.
     */
    public static void schedule(Context context, int level) {
        // NEW_TASK lets the activity start from a context that is not an activity. SINGLE_TOP
        // reuses the screen instead of stacking another copy when it is already on top.
        Intent intent = new Intent(context.getApplicationContext(), BatteryNotifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_LEVEL, level);
        // Request code 0 with FLAG_ONE_SHOT, so this pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger time is the current wall-clock time, so the alarm fires at once and wakes
        // the device if needed.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The view model is scoped to this activity. The observer is registered here, before any
        // scan is started in playLottie.
        viewModel = new ViewModelProvider(this).get(AccelerateViewModel.class);
        // Each emitted list overwrites closedApps with its size before accelerating it. For
        // example, a list of 7 apps makes the result text format with 7.
        viewModel.appList.observe(this, apps -> {
            closedApps = apps.size();
            viewModel.accelerate(apps);
        });
    }

    @Override
    void setProgressText(TextView queryingText) {
        queryingText.setText(R.string.battery_notify_progress);
    }

    @Override
    void setResultText(TextView resultText) {
        resultText.setText(getString(R.string.battery_notify_result, closedApps));
        EventTracker.track("show_battery_low_result").send();
    }

    @Override
    void parseIntent(Intent intent) {
        // Defaults to 0 when the extra is absent, such as when the activity is started without
        // schedule().
        level = intent.getIntExtra(KEY_LEVEL, 0);
        EventTracker.track("show_battery_low").send();
    }

    @Override
    void setupIcon(ImageView ivIcon) {
        ivIcon.setImageResource(R.drawable.ic_battery_low);
    }

    @Override
    void setupContent(TextView contentText) {
        contentText.setText(getString(R.string.battery_notify, level));
    }

    @Override
    void playLottie(LottieAnimationView lotAnim) {
        lotAnim.playAnimation();
        viewModel.scanApps();
        EventTracker.track("click_battery_low_btn").send();
    }
}

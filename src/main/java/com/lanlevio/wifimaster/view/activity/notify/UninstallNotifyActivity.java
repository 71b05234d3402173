/*
 * Shows a full-screen notice that clears leftover files of an uninstalled app and reports the
 * freed size. A static scheduler sets an alarm for the current time, and the alarm launches this
 * activity with the package name as an extra. That name drives the icon lookup, the label text and
 * the CacheSizeViewModel.cleanCache call. The reported size flows from the shared static cacheSize
 * LiveData into cleanedSize, and setResultText formats it.
 */
package com.lanlevio.wifimaster.view.activity.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.clean.appicon.AppIconCache;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.CacheSizeViewModel;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.Calendar;

import tp.almighty.wifimaster.R;

public class UninstallNotifyActivity extends BaseNotifyActivity {
    private String packageName;
    private CacheSizeViewModel viewModel;
    /**
     * Holds the most recent cacheSize value and stays 0 until one is delivered.
     */
    private long cleanedSize;
    /**
     * Must match between scheduleUninstallNotify and parseIntent, or the package name is lost.
     */
    private static final String KEY_APP_NAME = "intent_key_app_name";

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Obtained through ViewModelProvider, so a configuration change returns the same ViewModel
        // instead of a new one.
        viewModel = new ViewModelProvider(this).get(CacheSizeViewModel.class);
    }

    @Override
    void setProgressText(TextView queryingText) {
        queryingText.setText("正在清理卸载残留文件...");
    }

    public static void scheduleUninstallNotify(Context context, String pkg) {
        Intent intent = new Intent(context.getApplicationContext(), UninstallNotifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_APP_NAME, pkg);
        // Request code 0 with FLAG_ONE_SHOT, so the PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is set for now, so it fires at once instead of after a delay.
        long alarmTime = Calendar.getInstance().getTimeInMillis() ;
        // Exact alarms are only available from API 19 on
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        }
    }

    @Override
    void setResultText(TextView resultText) {
        resultText.setText(FileSizeFormatter.format(cleanedSize) + "垃圾文件已清理");
        EventTracker.track("show_uninstall_app_result").send();
    }

    @Override
    void parseIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is then passed on to
        // AppIconCache and cleanCache.
        packageName = intent.getStringExtra(KEY_APP_NAME);
        EventTracker.track("show_uninstall_app").send();
    }

    @Override
    void setupIcon(ImageView ivIcon) {
        String iconPath = AppIconCache.iconPath(packageName);
        File file = new File(iconPath);
        // A missing cached icon file is skipped silently, so the image view is left unchanged.
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
            mIvIcon.setImageBitmap(bitmap);
        }
    }

    @Override
    void setupContent(TextView contentText) {
        // Inserts the app label into uninstall_notify and renders the result as HTML.
        contentText.setText(Html.fromHtml(getString(R.string.uninstall_notify, AppIconCache.getLabel(packageName))));
    }

    @Override
    void playLottie(LottieAnimationView lotAnim) {
        //设置动画图片路径
        lotAnim.setImageAssetsFolder("lottie/pkg_notify/images");
        lotAnim.setAnimation("lottie/pkg_notify/data.json");
        lotAnim.playAnimation();
        // The lifecycle-bound observer only stores the value; the result text reads it later.
        CacheSizeViewModel.cacheSize.observe(this, cacheSize -> {
            cleanedSize = cacheSize;
        });
        // Runs after the observer is attached, so the size this cleaning reports reaches
        // cleanedSize.
        viewModel.cleanCache(packageName);
        EventTracker.track("click_uninstall_app_btn").send();
    }
}

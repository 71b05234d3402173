/*
 * Shows a full-screen notice that clears the redundant install package for one app and reports how
 * much space was freed. The static scheduler sets an RTC_WAKEUP alarm for the current time, which
 * launches this activity with the package name as an extra. parseIntent stores that name, and
 * setupIcon, setupContent and playLottie use it to load the cached icon, fill in the label text
 * and start CacheSizeViewModel.cleanCache. The size reported through the static cacheSize LiveData
 * is kept in cleanedSize, which setResultText formats.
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

public class InstallNotifyActivity extends BaseNotifyActivity {
    private String packageName;
    private CacheSizeViewModel viewModel;
    /**
     * Last value reported by cacheSize; it starts at 0, so setResultText shows a formatted zero if
     * no value has arrived yet.
     */
    private long cleanedSize;
    /**
     * Shared by the scheduler and parseIntent; if the two keys differ, packageName is read as
     * null.
     */
    private static final String KEY_APP_NAME = "intent_key_app_name";

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Scoped to this activity through ViewModelProvider, so the same CacheSizeViewModel
        // instance is returned across configuration changes.
        viewModel = new ViewModelProvider(this).get(CacheSizeViewModel.class);
    }

    @Override
    void setProgressText(TextView queryingText) {
        queryingText.setText("正在清理冗余安装包...");
    }

    public static void scheduleInstallNotify(Context context, String pkg) {
        Intent intent = new Intent(context.getApplicationContext(), InstallNotifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_APP_NAME, pkg);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger time is the current moment, so the alarm is already due and fires as soon as
        // AlarmManager delivers it.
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
        EventTracker.track("show_install_app_result").send();
    }

    @Override
    void parseIntent(Intent intent) {
        // packageName stays null when the extra is absent, and that null is then passed to
        // AppIconCache and cleanCache.
        packageName = intent.getStringExtra(KEY_APP_NAME);
        EventTracker.track("show_install_app").send();
    }

    @Override
    void setupIcon(ImageView ivIcon) {
        // The icon is set only when AppIconCache already has a file at this path; otherwise the
        // view keeps its current image.
        String iconPath = AppIconCache.iconPath(packageName);
        File file = new File(iconPath);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
            mIvIcon.setImageBitmap(bitmap);
        }
    }

    @Override
    void setupContent(TextView contentText) {
        // The app label fills the install_notify format string, and the result is parsed as HTML
        // so markup in the resource is rendered.
        contentText.setText(Html.fromHtml(getString(R.string.install_notify, AppIconCache.getLabel(packageName))));
    }

    @Override
    void playLottie(LottieAnimationView lotAnim) {
        //设置动画图片路径
        lotAnim.setImageAssetsFolder("lottie/pkg_notify/images");
        lotAnim.setAnimation("lottie/pkg_notify/data.json");
        lotAnim.playAnimation();
        // The observer is bound to this activity's lifecycle. Because cacheSize is static, it also
        // receives values posted for other callers.
        CacheSizeViewModel.cacheSize.observe(this, cacheSize -> {
            cleanedSize = cacheSize;
        });
        // Cleaning starts after the observer is registered, so the size it reports is stored in
        // cleanedSize for the result text.
        viewModel.cleanCache(packageName);
        EventTracker.track("click_install_app_btn").send();
    }
}

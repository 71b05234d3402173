/*
 * The tests send package broadcasts to the running Application and check what the receiver
 * schedules on the AlarmManager. A fresh install schedules the install screen at RTC_WAKEUP and
 * saves the app's icon. That screen, built from the alarm's own intent, deletes the files named by
 * the app's cache rule when its button is pressed and reports the size cleaned. A removal without
 * the replacing flag schedules the uninstall screen. A replacing remove-and-add pair schedules
 * nothing.
 */
package com.lanlevio.wifimaster.receiver;

import static com.lanlevio.wifimaster.db.RuleFixture.idleUntil;
import static com.lanlevio.wifimaster.db.RuleFixture.rule;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.wifimaster.clean.appicon.AppIconCache;
import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.view.activity.notify.InstallNotifyActivity;
import com.lanlevio.wifimaster.view.activity.notify.UninstallNotifyActivity;
import com.lanlevio.wifimaster.viewmodel.CacheSizeViewModel;
import com.lib.common.utils.FileSizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.time.Duration;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class PkgReceiverTest {

    @Test
    public void anInstalledAppSchedulesTheInstallScreenWhichCleansOnTheButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RuleFixture.install("com.example.newapp", "新应用");
        RuleFixture.insert(rule("com.example.newapp", "新应用", "/newapp/cache", CacheDatabase.TYPE_APP_CACHE));
        // A single 2048-byte file under the rule's folder makes the cleaned total exactly 2048.
        File junk = write("newapp/cache/old.bin", 2048);

        // The application registered the receiver when it started.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newapp")));
        // Runs the main looper so the broadcast reaches the receiver before the alarms are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Each test gets a new Application, so the first scheduled alarm is the one this broadcast
        // made.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The saved intent of the alarm's PendingIntent shows which screen the alarm will open.
        Intent screen = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(InstallNotifyActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(new File(AppIconCache.iconPath("com.example.newapp")).exists());

        // The screen is built from the alarm's intent, so it gets the same extras as a real launch
        // would.
        InstallNotifyActivity activity = Robolectric.buildActivity(InstallNotifyActivity.class, screen).setup().get();
        assertEquals("新应用 已安装", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        TextView result = activity.findViewById(R.id.tv_result);
        // The result stays hidden until cleaning and its animation finish.
        assertEquals(View.GONE, result.getVisibility());

        activity.findViewById(R.id.btn_clean).performClick();
        assertEquals("正在清理冗余安装包...", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        // Runs the main looper, for at most five seconds, until the static cacheSize LiveData
        // holds 2048, the size of the only rule file.
        idleUntil(() -> Long.valueOf(2048).equals(CacheSizeViewModel.cacheSize.getValue()));
        assertFalse(junk.exists());

        // The result shows when the animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, result.getVisibility());
        // The expected text goes through the same formatter, so it holds whatever unit text
        // format(2048) produces.
        assertEquals(FileSizeFormatter.format(2048) + "垃圾文件已清理", result.getText().toString());
    }

    @Test
    public void aRemovedAppSchedulesTheUninstallScreenAndAnUpdateSchedulesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // With EXTRA_REPLACING set on both the remove and the add, the pair is an update, and no
        // alarm may follow.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.old"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.old"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alarms.getScheduledAlarms().size());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.old")));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the replacing flag, the same removal now schedules the uninstall screen.
        Intent screen = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(UninstallNotifyActivity.class.getName(), screen.getComponent().getClassName());
        // The extra carries the package string taken from the broadcast's Uri.
        assertEquals("com.example.old", screen.getStringExtra("intent_key_app_name"));
    }
}

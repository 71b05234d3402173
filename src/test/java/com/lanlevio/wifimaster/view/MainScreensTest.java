/*
 * End-to-end checks of the main flows: the launcher start through the splash, one-key clean with
 * its detail list, and a pull to rescan Wi-Fi. They also cover the permission guide, the resident
 * notification and the low-battery alarm. setUp calls FreshProcess.reset before each test and
 * gives Wi-Fi an empty scan list, so the Wi-Fi page starts with no networks. Each test grants only
 * the permissions its flow needs.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.idleUntil;
import static com.lanlevio.wifimaster.db.RuleFixture.install;
import static com.lanlevio.wifimaster.db.RuleFixture.rule;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.wifimaster.FreshProcess;
import com.lanlevio.wifimaster.battery.BatteryMonitor;
import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.splash.SplashRouter;
import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lanlevio.wifimaster.view.activity.CommonCleanResultActivity;
import com.lanlevio.wifimaster.view.activity.MainActivity;
import com.lanlevio.wifimaster.view.activity.PermissionActivity;
import com.lanlevio.wifimaster.view.activity.SplashActivity;
import com.lanlevio.wifimaster.view.activity.notify.BatteryNotifyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        app = RuntimeEnvironment.getApplication();
        // An empty list rather than none, so the Wi-Fi page lists zero networks until a test
        // supplies one.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
    }

    @Test
    public void startsFromTheLauncherOnTheWifiPageBetweenFeedAndVideo() throws Exception {
        // Granted before the splash starts, since its next screen is expected to be MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The manifest's launcher entry resolves to the splash.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // peek leaves the started intent in the queue, so getNextStartedActivity can take it next.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Three pages, opening on index 1, the middle page between feed and video.
        assertEquals(1, pager.getCurrentItem());
        // The settings icon, the only way to the settings, has room to draw below the status bar.
        View setting = main.findViewById(R.id.iv_setting);
        // The status bar height is the platform dimen looked up by name.
        int bar = main.getResources().getDimensionPixelSize(
                main.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(setting.getPaddingTop() >= bar);
        // Height less both paddings stays positive, so the icon has room to draw.
        assertTrue(setting.getHeight() - setting.getPaddingTop() - setting.getPaddingBottom() > 0);
    }

    @Test
    public void oneKeyCleanDeletesTheJunkAndOpensTheResultWithThisCleansSize() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.example.cache", "缓存应用");
        install("com.example.kept", "保留应用");
        // Two app-cache rules, each pointing at its own folder under /onekey.
        RuleFixture.insert(rule("com.example.cache", "缓存应用", "/onekey/cache", CacheDatabase.TYPE_APP_CACHE),
                rule("com.example.kept", "保留应用", "/onekey/kept", CacheDatabase.TYPE_APP_CACHE));
        File junk = write("onekey/cache/a.bin", 2048);
        // 2048 bytes of junk for the app to clean and 1024 for the app the user keeps.
        File kept = write("onekey/kept/b.bin", 1024);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView button = main.findViewById(R.id.tv_one_key_clean);
        // Waits until the button shows its clean label before going to the detail list.
        idleUntil(() -> "一键清理".contentEquals(button.getText()));
        // The detail list: the user unchecks one app and cleans the rest.
        main.findViewById(R.id.tv_rubbish_detail).performClick();
        // One second lets the detail fragment be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View detail = main.getSupportFragmentManager().findFragmentByTag("rubbish_detail_fragment").getView();
        RecyclerView list = detail.findViewById(R.id.rcv);
        // Only rows on screen are looked at; tapping the kept app's row unchecks it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "保留应用".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        detail.findViewById(R.id.tv_clean).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(junk.exists());
        assertTrue(kept.exists());
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // Only the cleaned file's 2048 bytes are reported, not the 3072 bytes scanned.
        assertEquals(2048, result.getLongExtra("key_cleaned_size", 0));

        // One-key clean of what is left shows this clean's size, not the first one's.
        main.onBackPressed();
        // Waits for the clean label to come back on a visible button.
        idleUntil(() -> "一键清理".contentEquals(button.getText()) && button.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back from the clean shows the detail list again, still listing the app left.
        detail = main.getSupportFragmentManager().findFragmentByTag("rubbish_detail_fragment").getView();
        assertTrue(((RecyclerView) detail.findViewById(R.id.rcv)).getAdapter().getItemCount() > 0);
        // One-key clean now takes everything left, including the kept app's file.
        button.performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(kept.exists());
        // 1024, the size of this clean alone, not a running total.
        assertEquals(1024, shadowOf(main).getNextStartedActivity().getLongExtra("key_cleaned_size", 0));
    }

    @Test
    public void aSlowPullOnTheWifiPageScansAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A phone the user touches is in touch mode: no view takes focus and scrolls the page.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The network is added only after the page has loaded, so it can appear only through a
        // rescan. Its level is -50 dBm and its frequency 2437 MHz.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Pulled", "aa:bb:cc:dd:ee:01", "[ESS]", -50, 2437)));

        // A finger moves down 2 px at a time, well past the pull distance.
        View page = main.findViewById(R.id.fragment_wifi_list);
        // Walks up from the Wi-Fi list to the SmartRefreshLayout around it, which handles the
        // pull.
        while (!(page instanceof SmartRefreshLayout)) {
            page = (View) page.getParent();
        }
        // All events share this down time; each move's event time grows with y, so the pull is
        // spread over time.
        long start = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // y runs from 102 to 500 in steps of 2: 200 move events.
        for (int y = 102; y <= 500; y += 2) {
            page.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts at y 500, 600 ms after going down.
        page.dispatchTouchEvent(MotionEvent.obtain(start, start + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = main.findViewById(R.id.fragment_wifi_list).findViewById(R.id.recycler_view);
        // One row: the network added before the pull.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void permissionGuideAsksForWhatIsMissingAndClosesOnceAllAreGranted() {
        PermissionActivity guide = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // With nothing granted, a press asks for two permissions and the guide stays open.
        guide.findViewById(R.id.btn_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(guide).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(guide.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With these two granted, a second press closes the guide.
        guide.findViewById(R.id.btn_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void residentNotificationShowsAndItsButtonsOpenTheirScreens() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is already posted, though this test has done nothing but setUp.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        Intent click = new Intent("MAIN_NOTIFICATION_ACTION");
        // Source 2 on this broadcast opens the speed-up screen.
        SplashRouter.setSplashFrom(click, 2);
        app.sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccelerateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryFallingBelowALevelOpensTheBatteryScreen() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 22);
        // The first reading, 22.
        BatteryMonitor.getInstance().checkBatteryDrop();
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 18);
        // The second reading, 18, is below the 20% named in the screen's text, and an alarm is
        // then scheduled.
        BatteryMonitor.getInstance().checkBatteryDrop();

        // The alarm's PendingIntent is unwrapped through its shadow to get the intent it will
        // start.
        Intent scheduled = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(BatteryNotifyActivity.class.getName(), scheduled.getComponent().getClassName());
        // Starting the scheduled intent shows the low-battery advice.
        BatteryNotifyActivity screen = Robolectric.buildActivity(BatteryNotifyActivity.class, scheduled).setup().get();
        assertEquals("电量已低于 20%，关闭耗电应用可延长续航",
                ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }
}

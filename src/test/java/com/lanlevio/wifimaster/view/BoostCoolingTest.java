/*
 * Exercises the speed-up and cooling screens over Robolectric's package and activity managers.
 * setUp sends RxJava's io work to the trampoline scheduler and installs four packages: two plain
 * user apps, one system app and one stopped app. Only the two user apps are expected in the lists.
 * Each test keeps its activity in controller for tearDown to destroy, and tearDown then resets
 * RxJava plugins so later tests get the normal io scheduler. Closing an app is seen only through
 * the last package the activity manager shadow recorded.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lanlevio.wifimaster.view.activity.CoolingActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.fragment.CoolingScanResultFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import tp.almighty.wifimaster.R;

/** The phone speed-up and cooling screens, over Robolectric's package and activity managers. */
@RunWith(RobolectricTestRunner.class)
public class BoostCoolingTest {

    private Context app;
    /**
     * A wildcard type, since tests hold either activity here and tearDown must close whichever one
     * is current.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        // The scan and the closing run on the test thread; their results still come through the
        // main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        install("com.example.game", 0);
        install("com.example.music", 0);
        // A system app, which the lists are expected to leave out.
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        // A stopped app, also expected to stay out of the lists.
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Only set when a test built an activity; otherwise there is nothing to close.
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
    }

    /**
     * Registers a package with only its name and application flags set.
     */
    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void idle(int seconds) {
        // Moves the main looper clock forward by seconds and runs every post that falls due on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String lastClosedPackage() {
        // Robolectric keeps only the last package passed to killBackgroundProcesses, so earlier
        // closes in the same run are not visible here.
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void boostListsUserAppsClosesTheChosenOnesAndShowsTheResult() {
        controller = Robolectric.buildActivity(AccelerateActivity.class,
                new Intent(app, AccelerateActivity.class)).setup();
        AccelerateActivity activity = (AccelerateActivity) controller.get();
        // One second lets the scan results reach the list through the main looper.
        idle(1);

        // System and stopped apps are not listed.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The count of 2 matches the two user apps left after filtering.
        assertEquals("2 个应用正在后台运行", ((TextView) activity.findViewById(R.id.tv_app_count)).getText().toString());

        // Take the first app out, then speed up: only the other one is closed.
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The tapped row's shown name is kept to check below that it was not the one closed.
        String kept = ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString();
        row.performClick();
        activity.findViewById(R.id.btn_accelerate).performClick();
        idle(1);

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertTrue(result instanceof CommonCleanResultFragment);
        assertEquals("已结束 1 个后台应用", text(result, R.id.tv_title));
        // The closed package is one of the two user apps.
        assertTrue(lastClosedPackage().matches("com.example.(game|music)"));
        assertNotEquals(kept, lastClosedPackage());
    }

    @Test
    public void coolingShowsTheHeatingAppsThenCoolsAndShowsTheResult() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // The temperature extra is in tenths of a degree: 385 becomes 38.5℃ on screen.
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 385);
        // Sent sticky, so a receiver registered later for ACTION_BATTERY_CHANGED still gets it.
        app.sendStickyBroadcast(battery);
        controller = Robolectric.buildActivity(CoolingActivity.class,
                new Intent(app, CoolingActivity.class)).setup();
        CoolingActivity activity = (CoolingActivity) controller.get();
        idle(1);

        assertEquals("电池温度 38.5℃", ((TextView) activity.findViewById(R.id.tv_temperature)).getText().toString());
        Fragment scan = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(scan instanceof CoolingScanResultFragment);
        RecyclerView list = scan.requireView().findViewById(R.id.recycler_view);
        // The same two user apps are listed as heating apps.
        assertEquals(2, list.getAdapter().getItemCount());
        // Without autoCooling nothing happens until the button is pressed.
        idle(5);
        // After five idle seconds the scan page is still showing.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof CoolingScanResultFragment);

        scan.requireView().findViewById(R.id.btn_cooling).performClick();
        // Three seconds lets the cooling work finish and the result page replace the list.
        idle(3);

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(result instanceof CommonCleanResultFragment);
        // Any drop of 1, 2 or 3 degrees is accepted.
        assertTrue(text(result, R.id.tv_title).matches("已降温 [123]℃"));
        assertEquals("已关闭 2 个发热应用", text(result, R.id.tv_subtitle));
        // Only the last closed package can be read, so just its prefix is checked.
        assertTrue(lastClosedPackage().startsWith("com.example."));
    }

    @Test
    public void autoStartFromTheNotificationRunsBothScreensWithoutATap() {
        // Starting from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK, which is checked next.
        AccelerateActivity.startFromContext(app, true);
        Intent boost = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertTrue((boost.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller = Robolectric.buildActivity(AccelerateActivity.class, boost).setup();
        idle(1);
        Fragment result = ((AccelerateActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fl_result);
        // No tap was made, yet both user apps were closed.
        assertEquals("已结束 2 个后台应用", text(result, R.id.tv_title));
        // The first activity is closed here so tearDown only has the cooling one left to destroy.
        controller.pause().stop().destroy();

        CoolingActivity.start(app, true);
        Intent cool = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertTrue((cool.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller = Robolectric.buildActivity(CoolingActivity.class, cool).setup();
        CoolingActivity activity = (CoolingActivity) controller.get();
        // The list's button pulses after 2 s and presses itself.
        idle(5);
        result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals("已关闭 2 个发热应用", text(result, R.id.tv_subtitle));
    }
}

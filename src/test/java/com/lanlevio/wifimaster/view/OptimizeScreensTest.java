/*
 * Runs the network and Wi-Fi optimise activities on the main looper's fake clock and checks what
 * each shows when its timed steps end. The network screen reads the downstream bandwidth set
 * through the shadow ConnectivityManager. The static hasRun flag, cleared in setUp through
 * reflection, decides between the full run and the short already-optimised path. The Wi-Fi screen
 * is started from the application context; after its run, the test reads its static resultShown
 * and optimizePercent fields and a CheckState event from the EventBus.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanlevio.wifimaster.clean.model.CheckState;
import com.lanlevio.wifimaster.view.activity.NetOptimizeActivity;
import com.lanlevio.wifimaster.view.activity.WifiOptimizeActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lib.common.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/** The network optimise and Wi-Fi optimise screens, each from its steps to the result page. */
@RunWith(RobolectricTestRunner.class)
public class OptimizeScreensTest {

    @Before
    public void setUp() throws Exception {
        // The "already run" flag lasts for the process; each test starts as a fresh process would.
        Field hasRun = NetOptimizeActivity.class.getDeclaredField("hasRun");
        hasRun.setAccessible(true);
        // The field is static, so null is the target; without this reset, a run in one test would
        // send the next test down the short path.
        hasRun.setBoolean(null, false);
    }

    /**
     * Gives the active network capabilities with the given downstream link speed, which the
     * network screen turns into the speed it shows; 0 stands for no usable network in these tests.
     */
    private static void setDownstreamKbps(int kbps) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(kbps);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void idleSeconds(int seconds) {
        // Moves the main looper's clock forward and runs every task due in that time, so timed
        // steps finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void netOptimizeRunsItsStepsShowsTheAdThenTheResult() {
        // 16384 kbit/s is 2048 KB/s, which the screen must show as 2.0MB/s.
        setDownstreamKbps(16384);
        NetOptimizeActivity activity = Robolectric.buildActivity(NetOptimizeActivity.class).setup().get();
        // The header lies under a see-through status bar and keeps clear of it.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A status bar colour of 0 is fully transparent; checking that the height is above 0 keeps
        // the padding check from passing as 0 equals 0.
        assertEquals(0, activity.getWindow().getStatusBarColor());
        assertEquals(statusBar, activity.findViewById(R.id.tool_bar).getPaddingTop());
        assertTrue(statusBar > 0);
        // Seven seconds covers the whole step sequence, after which the ad dialog is up and the
        // result waits behind it.
        idleSeconds(7);

        assertEquals("2.0MB/s", ((TextView) activity.findViewById(R.id.tv_cur_speed_v)).getText().toString());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The result fragment is checked only after the dialog is dismissed and the looper has
        // idled.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertTrue(result instanceof CommonCleanResultFragment);
        assertEquals("网络已优化", text(result, R.id.tv_title));
        // Only the prefix is fixed; the projected speed after it is not checked.
        assertTrue(text(result, R.id.tv_subtitle).startsWith("网速 2.0MB/s，预计提升至 "));
    }

    @Test
    public void netOptimizeOpenedAgainShowsTheFinishThenTheGenericResult() throws Exception {
        Field hasRun = NetOptimizeActivity.class.getDeclaredField("hasRun");
        hasRun.setAccessible(true);
        // Set to true after setUp cleared it, so the screen acts as if opened a second time in the
        // same process; two seconds are then enough for the short finish.
        hasRun.setBoolean(null, true);
        NetOptimizeActivity activity = Robolectric.buildActivity(NetOptimizeActivity.class).setup().get();
        idleSeconds(2);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertEquals("网络已是最佳状态", text(result, R.id.tv_title));
        assertEquals("无需再次优化", text(result, R.id.tv_subtitle));
    }

    @Test
    public void netOptimizeWithoutANetworkToastsAndFinishes() {
        // With 0 kbit/s, the screen is expected to show a toast and finish itself instead of
        // showing a result.
        setDownstreamKbps(0);
        NetOptimizeActivity activity = Robolectric.buildActivity(NetOptimizeActivity.class).setup().get();
        idleSeconds(7);

        assertEquals("检查网络失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    public static class CheckStateCatcher {
        final List<CheckState> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CheckState event) {
            events.add(event);
        }
    }

    @Test
    public void wifiOptimizeFinishesSetsThePercentPostsCheckStateAndShowsTheResult() {
        // From the notification: no activity context, so a new task; the guide's flag skips the ad.
        WifiOptimizeActivity.start(RuntimeEnvironment.getApplication(), "Home", true);
        // The started intent is reused to build the activity, so the extras given to start reach
        // onCreate.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An application context has no task of its own, so start must add FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        CheckStateCatcher catcher = new CheckStateCatcher();
        // Registered before the activity is built so that an event posted during the run is not
        // missed.
        EventBusHelper.register(catcher);
        // The field is static and survives across tests, so it is cleared before the run that
        // should set it.
        WifiOptimizeActivity.resultShown = false;
        try {
            WifiOptimizeActivity activity = Robolectric.buildActivity(WifiOptimizeActivity.class, intent).setup().get();
            assertEquals("Home", ((TextView) activity.findViewById(R.id.tv_ssid)).getText().toString());
            idleSeconds(7);

            assertTrue(WifiOptimizeActivity.resultShown);
            int percent = WifiOptimizeActivity.optimizePercent;
            // The percent must lie within 20 to 49, and the subtitle must repeat that same number;
            // for example, a percent of 35 must appear as "Home 网络已提速 35%".
            assertTrue(percent >= 20 && percent <= 49);
            assertEquals(1, catcher.events.size());
            assertTrue(catcher.events.get(0).checked);
            // A null latest dialog passes as well as a dismissed one, since no dialog may have
            // been made at all.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
            assertEquals("WiFi已加速", text(result, R.id.tv_title));
            assertEquals("Home 网络已提速 " + percent + "%", text(result, R.id.tv_subtitle));
        } finally {
            // Unregisters even when an assertion fails, so the bus does not keep the catcher for
            // later tests.
            EventBusHelper.unregister(catcher);
        }
    }
}

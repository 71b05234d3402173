/*
 * Drives the device scan screen end to end under Robolectric. Each test resets process state
 * through FreshProcess, fakes a connected Wi-Fi network, and sets a custom scan range in the
 * default shared preferences. It then waits on the real background scan by pumping the main
 * looper. The first test follows the flow from the scan count through the result fragment and its
 * clickable subtitle to the device list, and then to the full-screen ad started when the screen
 * finishes. The second test checks the ad screen alone: it fills its ad slot with one view and
 * closes from its close button.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.view.activity.WifiAntiRubNetActivity;
import com.lanlevio.wifimaster.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiAntiRubDeviceListFragment;

import com.lanlevio.wifimaster.FreshProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import tp.almighty.wifimaster.R;

/** The device scan screen, over a Wi-Fi network whose scan range is set to loopback addresses. */
@RunWith(RobolectricTestRunner.class)
public class WifiAntiRubNetActivityTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** The phone has joined "Home" and holds the given address on it. */
    private void joined(String ip) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi type is reported as connected so the screen sees the phone on a network. The
        // WifiInfo then supplies the SSID, BSSID and signal, and the shadow supplies the IP
        // address passed in.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = new WifiInfo.Builder().setSsid("Home".getBytes(StandardCharsets.UTF_8))
                .setBssid("aa:bb:cc:dd:ee:09").setRssi(-55).build();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(info);
        // Scan results are set to an empty list, so any lookup of nearby networks gets a list with
        // no entries.
        shadowOf(wifiManager).setScanResults(new java.util.ArrayList<>());
    }

    /** Runs the main looper while the background work (Rx, the scan) goes on, until done. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The 30 second wall-clock budget covers the real scan threads. Each 20 ms sleep gives
        // them time to post, and each idle runs what they posted. If done never turns true, fail
        // ends the test instead of letting it hang.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scansTheSetRangeListsTheDevicesAndReportsThem() throws Exception {
        joined("127.0.0.1");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ip_custom", true)
                .putString("ip_start", "127.0.0.1").putString("ip_end", "127.0.0.4").commit();
        WifiAntiRubNetActivity activity = Robolectric.buildActivity(WifiAntiRubNetActivity.class).setup().get();
        // A fragment appearing in fl_result is taken as the end of the scan.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_result) != null);

        assertEquals("已扫描到 4 台设备", ((TextView) activity.findViewById(R.id.tv_scanned_devices)).getText().toString());
        // When the scan is over, the scanning layout is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lay_scanning).getVisibility());
        View result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result).requireView();
        assertEquals("共发现 4 台设备", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_result) instanceof CommonCleanResultFragment);

        // The end of the subtitle opens the list of the devices found.
        Spanned subtitle = (Spanned) ((TextView) result.findViewById(R.id.tv_subtitle)).getText();
        // The first clickable span's onClick is called directly with the result view, in place of
        // a tap on that part of the text.
        subtitle.getSpans(0, subtitle.length(), ClickableSpan.class)[0].onClick(result);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_device_list) != null);
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fl_device_list);
        assertTrue(list instanceof WifiAntiRubDeviceListFragment);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        // Measuring and laying the RecyclerView out at 1080 by 1920 makes it bind view holders.
        // Without this pass, findViewHolderForAdapterPosition would have no rows to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        Set<String> found = new HashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            String ip = ((TextView) row.findViewById(R.id.tv_ip)).getText().toString();
            found.add(ip);
            // This phone's own address carries the mark.
            assertEquals(ip.equals("127.0.0.1") ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_self).getVisibility());
        }
        // The comparison uses a set, so row order does not matter, only that exactly these four
        // addresses are shown.
        assertEquals(new HashSet<>(java.util.Arrays.asList("127.0.0.1", "127.0.0.2", "127.0.0.3", "127.0.0.4")), found);

        // Leaving the result opens the full-screen ad.
        activity.finish();
        // Calling finish directly counts as leaving the result screen, so the next started
        // activity must be the ad activity.
        assertEquals(NativeAdWithFullScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFullScreenAdShowsTheResultBackAdAndCloses() {
        NativeAdWithFullScreenActivity activity = Robolectric.buildActivity(NativeAdWithFullScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the ad slot must hold exactly one child view.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.fl_ad)).getChildCount());

        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks, under Robolectric, how WifiAntiRubViewModel turns the connected address and a custom
 * prefix length into the first and last host it stores, and that stopping a scan it has started
 * leaves its results untouched. Each test writes settings into the default SharedPreferences,
 * builds a fresh view model and reads the outcome back from those same preferences or from its
 * LiveData.
 */
package com.lanlevio.wifimaster.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The scan range the view model derives from the phone's address and the settings. */
@RunWith(RobolectricTestRunner.class)
public class WifiAntiRubViewModelTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        WifiManager wifiManager = (WifiManager) app.getSystemService(WifiManager.class);
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
    }

    /** Joined "Home" with the given address; the range is derived and stored as ip_start/ip_end. */
    private String range(String ip, String cidr) throws Exception {
        WifiInfo info = new WifiInfo.Builder().setSsid("Home".getBytes(StandardCharsets.UTF_8))
                .setBssid("aa:bb:cc:dd:ee:09").build();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // cidr_custom set to true makes the given prefix length count; commit, not apply, so the
        // write is finished before the view model reads it.
        prefs.edit().putBoolean("cidr_custom", true).putString("cidr", cidr).commit();
        new WifiAntiRubViewModel(app).updateIpRange();
        // If the view model stored nothing, both reads give null and the result is "null-null".
        return prefs.getString("ip_start", null) + "-" + prefs.getString("ip_end", null);
    }

    @Test
    public void rangeRunsFromTheNetworkPlusOneToTheBroadcastMinusOne() throws Exception {
        assertEquals("127.0.0.1-127.0.0.254", range("127.0.0.77", "24"));
        // /30 gives blocks of four; .77 lies in .76-.79, so the only hosts are .77 and .78.
        assertEquals("127.0.0.77-127.0.0.78", range("127.0.0.77", "30"));
        // /26 gives blocks of 64; .77 lies in .64-.127, so the range is .65 to .126.
        assertEquals("127.0.0.65-127.0.0.126", range("127.0.0.77", "26"));
        // /31 and /32 have no network or broadcast address: the whole block is scanned.
        assertEquals("127.0.0.76-127.0.0.77", range("127.0.0.77", "31"));
        // /32 leaves just the address itself as both ends.
        assertEquals("127.0.0.77-127.0.0.77", range("127.0.0.77", "32"));
    }

    @Test
    public void aStoppedScanReportsNothingMore() throws Exception {
        // ip_custom with a fixed range of four addresses gives the scan a small, known target
        // instead of one derived from the address.
        prefs.edit().putBoolean("ip_custom", true).putString("ip_start", "127.0.0.1").putString("ip_end", "127.0.0.4").commit();
        WifiAntiRubViewModel viewModel = new WifiAntiRubViewModel(app);
        viewModel.updateIpRange();
        viewModel.startDiscovering();
        viewModel.stopDiscovering();
        // The real sleep lets any work still running after the stop post to the main looper, and
        // idle then runs those posts, so a late result would show up in hosts or scanFinished.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.hosts.getValue().isEmpty());
        assertNull(viewModel.scanFinished.getValue());
    }
}

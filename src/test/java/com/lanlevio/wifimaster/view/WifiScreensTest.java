/*
 * Tests the Wi-Fi list, detail, password dialog, status card and forget flows against
 * Robolectric's shadow Wi-Fi and connectivity services. setUp resets process state, turns Wi-Fi on
 * and feeds in four scan results. start hosts WifiListFragment in a plain AppCompatActivity next
 * to a frame with the fl_fragment_detail id, so a detail opened from the list lands in that frame.
 * The tests then tap through click, which also advances the looper clock. They send the system's
 * network-state broadcasts through system and read saved networks back from the WifiManager.
 * tearDown destroys the activity after each test that started one.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.view.dialog.AlertDialogFragment;
import com.lanlevio.wifimaster.view.dialog.WifiConnectDialog;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiDetailFragment;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiListFragment;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiStatusFragment;
import com.lanlevio.wifimaster.viewmodel.WifiViewModel;

import org.junit.After;
import com.lanlevio.wifimaster.FreshProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import tp.almighty.wifimaster.R;

/** The Wi-Fi list, detail, connect dialog and forget, over Robolectric's Wi-Fi service. */
@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {

    private WifiManager wifiManager;
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy. It stays null
     * in any test that never calls start.
     */
    private ActivityController<AppCompatActivity> activityController;
    private AppCompatActivity activity;
    private FragmentManager fm;
    /**
     * The list fragment added by start. Tests read its RecyclerView and panels directly.
     */
    private WifiListFragment listFragment;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        Context app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        // The two Home entries differ only in BSSID, signal and frequency, and the last entry has
        // an empty name. 2437 and 2412 MHz are 2.4 GHz channels, while 5180 MHz is a 5 GHz
        // channel.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:02", "[ESS]", -70, 5180),
                ShadowScanResult.newInstance("Home", "aa:bb:cc:dd:ee:03", "[WPA2-PSK-CCMP][ESS]", -85, 2412),
                ShadowScanResult.newInstance("", "aa:bb:cc:dd:ee:04", "[ESS]", -40, 2412)));
    }

    @After
    public void tearDown() {
        // Ends the screens, so their EventBus subscriptions and Wi-Fi listeners end with the test.
        if (activityController != null) {
            activityController.pause().stop().destroy();
        }
    }

    /** The app's page: the list, and the detail host above it (as activity_main holds them). */
    private void start() {
        activityController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = activityController.get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout list = new FrameLayout(activity);
        // The list frame gets a generated id because the add transaction needs a container id. The
        // detail frame takes fl_fragment_detail, the id that detail fragments are placed into.
        list.setId(View.generateViewId());
        FrameLayout detail = new FrameLayout(activity);
        detail.setId(R.id.fl_fragment_detail);
        root.addView(list);
        root.addView(detail);
        activity.setContentView(root);
        fm = activity.getSupportFragmentManager();
        listFragment = new WifiListFragment();
        // commitNow adds the list fragment synchronously, so its view exists before idle runs the
        // loading it posts.
        fm.beginTransaction().add(list.getId(), listFragment).commitNow();
        idle();
    }

    /** Runs the posted work and moves the clock past the click guards. */
    private static void idle() {
        // Every call to click comes through here, so taps in one test are each a full second apart
        // on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View row(RecyclerView rv, int position) {
        // Returns the row's item view only when a view holder is bound at that position; otherwise
        // the call throws a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private WifiDetailFragment detail() {
        // Returns null once the detail has been closed, and several tests assert exactly that.
        return (WifiDetailFragment) fm.findFragmentById(R.id.fl_fragment_detail);
    }

    private WifiDetailFragment openDetail(int position) {
        click(row((RecyclerView) listFragment.requireView().findViewById(R.id.recycler_view), position));
        return detail();
    }

    /** What WifiStatusFragment does on a tap on the connected network's card. */
    private WifiDetailFragment openConnectedDetail() {
        // Taken from the activity's ViewModelStore, this is the instance that any fragment asking
        // with the activity as owner also gets.
        WifiViewModel viewModel = new ViewModelProvider(activity).get(WifiViewModel.class);
        Bundle args = new Bundle();
        // The connected network's current value is passed as the "wifi" argument. The cast is
        // there because putSerializable takes a Serializable.
        args.putSerializable("wifi", (Serializable) viewModel.connectedWifi.getValue());
        WifiDetailFragment fragment = new WifiDetailFragment();
        fragment.setArguments(args);
        // replace with addToBackStack is committed asynchronously, so idle has to run before
        // detail() can find the new fragment.
        fm.beginTransaction().replace(R.id.fl_fragment_detail, fragment).addToBackStack(null).commit();
        idle();
        return detail();
    }

    private void joined(String ssid) {
        // This sets only the connection info and does not report the network as connected.
        // connectedAtStart adds that for the connectivity service, and system broadcasts it to
        // screens already running.
        shadowOf(wifiManager).setConnectionInfo(new WifiInfo.Builder()
                .setSsid(ssid.getBytes(StandardCharsets.UTF_8)).setBssid("aa:bb:cc:dd:ee:09").setRssi(-55).build());
    }

    private void connectedAtStart(String ssid) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        joined(ssid);
    }

    /** The system's report of one connection step. */
    private void system(NetworkInfo.DetailedState state) {
        // CONNECTED and DISCONNECTED map to the coarse state of the same name. Every other step,
        // such as AUTHENTICATING or CONNECTING, maps to the coarse CONNECTING state.
        NetworkInfo.State coarse = state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED
                : state == NetworkInfo.DetailedState.DISCONNECTED ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTING;
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, coarse);
        // The NetworkInfo rides on the network-state-changed broadcast. idle then delivers it to
        // the registered receivers and runs whatever they post.
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        idle();
    }

    private WifiConfiguration saved(String name) {
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            // Configured networks keep the SSID wrapped in double quotes, so the name is quoted
            // before comparing. The method returns null when no saved network has that name.
            if (("\"" + name + "\"").equals(config.SSID)) return config;
        }
        return null;
    }

    @Test
    public void listShowsTheScanResultsAndATapOpensTheDetail() {
        start();
        RecyclerView rv = listFragment.requireView().findViewById(R.id.recycler_view);
        // One row a name, strongest first; the hidden network is left out.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Home", text(row(rv, 0), R.id.tv_name));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_lock).getVisibility());
        assertEquals("Cafe", text(row(rv, 1), R.id.tv_name));
        assertEquals(View.INVISIBLE, row(rv, 1).findViewById(R.id.iv_lock).getVisibility());

        WifiDetailFragment detail = openDetail(1);
        assertNotNull(detail);
        // An open network that is not saved gets the connect label on its operate button.
        assertEquals("立即连接", text(detail.requireView(), R.id.btn_operate));
        RecyclerView rows = detail.requireView().findViewById(R.id.recycler_view);
        // The detail rows come in order: signal in dBm, then security ("无" for an open network),
        // then band, where 5GHz comes from the 5180 MHz frequency.
        assertEquals("-70 dBm", text(row(rows, 0), R.id.tv_value));
        assertEquals("无", text(row(rows, 1), R.id.tv_value));
        assertEquals("5GHz", text(row(rows, 2), R.id.tv_value));
    }

    @Test
    public void withWifiOffTheListOffersToTurnItOn() {
        wifiManager.setWifiEnabled(false);
        // The fine-location permission is granted before the list starts with Wi-Fi off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        start();
        View panel = listFragment.requireView().findViewById(R.id.ll_disconnect);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, ((RecyclerView) listFragment.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // btn_enable turns Wi-Fi on through the manager. The test then sends the enabled-state and
        // scan-results broadcasts itself, as the system would, before idling.
        click(listFragment.requireView().findViewById(R.id.btn_enable));
        assertTrue(wifiManager.isWifiEnabled());
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals(View.GONE, panel.getVisibility());
        // The list is filled again from the same four scan results, which gives the same two rows.
        assertEquals(2, ((RecyclerView) listFragment.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void speedUpWhoseNetworkDropsBeforeLocationIsAllowedOpensNothingAndDoesNotCrash() {
        connectedAtStart("Home");
        start();
        WifiStatusFragment status = new WifiStatusFragment();
        fm.beginTransaction().add(R.id.fl_fragment_detail, status).commitNow();
        idle();
        List<Throwable> errors = new ArrayList<>();
        // RxJava errors that reach the global handler are collected here instead of being thrown,
        // so the test can assert that none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The tap leads to a permission request. The test reads the request back, drops the
            // network, and only then grants the permission and delivers the result, which is the
            // order named in the test.
            click(status.requireView().findViewById(R.id.btn_speedup_or_open));
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
            system(NetworkInfo.DetailedState.DISCONNECTED);
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and zero equals PERMISSION_GRANTED, so every requested
            // permission reads as granted.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            idle();
        } finally {
            // Resetting in finally removes the collecting handler for later tests, even when a
            // step above throws.
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), errors);
        // Once the permission dialog's entry has been taken off the queue, no further activity may
        // have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailOfAnOpenNetworkConnectsAndClosesWhenJoined() {
        start();
        WifiDetailFragment detail = openDetail(1);
        TextView button = detail.requireView().findViewById(R.id.btn_operate);
        click(button);
        // While connecting, the button shows the in-progress label and is disabled, so it cannot
        // start a second attempt.
        assertEquals("连接中...", button.getText().toString());
        assertFalse(button.isEnabled());
        WifiConfiguration config = saved("Cafe");
        // The open network is saved with key management NONE, and the shadow reports it as
        // enabled.
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertTrue(shadowOf(wifiManager).isNetworkEnabled(config.networkId));

        // The connection info names Cafe before the broadcasts go out, so when CONNECTED arrives
        // the joined network reads as Cafe.
        joined("Cafe");
        system(NetworkInfo.DetailedState.CONNECTING);
        system(NetworkInfo.DetailedState.CONNECTED);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        // On success a toast appears and the detail fragment is removed from its frame.
        assertNull(detail());
        // The joined network leaves the list.
        RecyclerView rv = listFragment.requireView().findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Home", text(row(rv, 0), R.id.tv_name));
    }

    @Test
    public void detailOfAnEncryptedNetworkAsksThePasswordAndHearsTheDialogConnect() {
        start();
        WifiDetailFragment detail = openDetail(0);
        TextView button = detail.requireView().findViewById(R.id.btn_operate);
        click(button);
        // The dialog is looked up by the tag it was shown under.
        WifiConnectDialog dialog = (WifiConnectDialog) fm.findFragmentByTag("WifiConnectDialog");
        assertEquals("Home", text(dialog.requireView(), R.id.tv_wifi_name));

        ((EditText) dialog.requireView().findViewById(R.id.et_wifi_pw)).setText("secret123");
        click(dialog.requireView().findViewById(R.id.btn_wifi_yes));
        // The password is stored wrapped in quotes, which is the form WifiConfiguration uses for
        // an ASCII passphrase.
        assertEquals("\"secret123\"", saved("Home").preSharedKey);
        assertNull(fm.findFragmentByTag("WifiConnectDialog"));
        assertEquals("连接中...", button.getText().toString());
        assertFalse(button.isEnabled());

        // A wrong password: the system authenticates, then drops the attempt.
        system(NetworkInfo.DetailedState.AUTHENTICATING);
        system(NetworkInfo.DetailedState.DISCONNECTED);
        // AUTHENTICATING followed by DISCONNECTED is reported as a password failure. The button is
        // then enabled again and gets the connect label back.
        assertEquals("连接失败，请检查密码后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertEquals("立即连接", button.getText().toString());
    }

    @Test
    public void forgettingTheConnectedSavedNetworkRemovesIt() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home\"";
        // The network is added through this app's WifiManager, so it is among the configured
        // networks that the forget action can remove.
        wifiManager.addNetwork(config);
        connectedAtStart("Home");
        start();
        RecyclerView rv = listFragment.requireView().findViewById(R.id.recycler_view);
        // With Home connected, only one row is left in the list.
        assertEquals(1, rv.getAdapter().getItemCount());

        WifiDetailFragment detail = openConnectedDetail();
        TextView button = detail.requireView().findViewById(R.id.btn_operate);
        // A network that is saved and connected gets the forget label on its operate button.
        assertEquals("取消保存", button.getText().toString());
        click(button);
        // After the tap, saved finds no configuration for Home, and the detail has closed.
        assertNull(saved("Home"));
        assertNull(detail());
    }

    @Test
    public void whenForgettingFailsTheSystemPickerIsOffered() {
        // Saved by the user, not by this app: the system does not list it for the app.
        connectedAtStart("Home");
        start();
        WifiDetailFragment detail = openConnectedDetail();
        click(detail.requireView().findViewById(R.id.btn_operate));
        // Home was never added through the manager, so forgetting fails and an alert is shown
        // under the tag "AlertDialogFragment".
        AlertDialogFragment alert = (AlertDialogFragment) fm.findFragmentByTag("AlertDialogFragment");
        assertEquals("无法取消保存", text(alert.requireView(), R.id.tv_title));

        // Confirming the alert starts the system's Wi-Fi picker by its action and closes the
        // detail.
        click(alert.requireView().findViewById(R.id.tv_yes));
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(detail());
    }
}

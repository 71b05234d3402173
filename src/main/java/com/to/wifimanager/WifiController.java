/*
 * Wraps the system Wi-Fi and connectivity services. One broadcast receiver covers radio state,
 * scan results and network state, turning each broadcast into a State, a deduplicated and sorted
 * list of Wifi entries, or connection events, and handing them to four listener lists on the main
 * thread. A cached connected flag decides whether getConnectedWifi returns anything and which scan
 * entry is marked connected; it is seeded at construction and updated by network-state broadcasts.
 * Callers add listeners right after creation, and the initial report is posted so it reaches them;
 * destroy unregisters the receiver. Connecting, saving and forgetting work on the saved
 * configurations, matched by quoted SSID.
 */
package com.to.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the system's Wi-Fi service and reports its broadcasts to the listeners, on the main
 * thread: the radio state, each scan's networks, each connection step and joining or leaving a
 * network.
 */
public class WifiController {

    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    /**
     * Tied to the main looper and used to defer the first report until the creating code has added
     * its listeners.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<WifiConnectListener> connectListeners = new ArrayList<>();
    private final List<WifiConnectingListener> connectingListeners = new ArrayList<>();
    private final List<WifiScanListener> scanListeners = new ArrayList<>();
    private final List<WifiStateListener> stateListeners = new ArrayList<>();

    /**
     * Last known connection state. It is read by getConnectedWifi and notifyScanResults, and
     * compared in onNetworkInfo to detect a change.
     */
    private boolean connected;

    /**
     * Registered without a handler, so onReceive runs on the main thread and every listener is
     * called there.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                notifyState(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                notifyScanResults();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                // A broadcast without network info is ignored rather than treated as a disconnect.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    onNetworkInfo(info);
                }
            }
        }
    };

    /**
     * Reports the state as it stands, once the creator has added its listeners: the radio state,
     * whether a network is joined, and the last scan's networks.
     */
    private final Runnable reportCurrent = new Runnable() {
        @Override
        public void run() {
            notifyState(wifiManager.getWifiState());
            // Iterates a copy, so a listener may add listeners or call destroy during its callback
            // without breaking the loop; the other notify loops copy for the same reason.
            for (WifiConnectListener listener : new ArrayList<>(connectListeners)) {
                listener.onConnectChanged(connected);
            }
            notifyScanResults();
        }
    };

    WifiController(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Seeded here so that getConnectedWifi and the first report are correct before any
        // network-state broadcast arrives.
        connected = info != null && info.isConnected();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
        // Posting rather than running now lets a caller on the main thread create the controller
        // and then add listeners; the report reaches them once the current task ends.
        handler.post(reportCurrent);
    }

    public void addListener(WifiConnectListener listener) {
        connectListeners.add(listener);
    }

    public void addListener(WifiConnectingListener listener) {
        connectingListeners.add(listener);
    }

    public void addListener(WifiScanListener listener) {
        scanListeners.add(listener);
    }

    public void addListener(WifiStateListener listener) {
        stateListeners.add(listener);
    }

    public void destroy() {
        // Drops the pending first report so it cannot fire after release. Call destroy once per
        // controller, because unregisterReceiver throws for a receiver that was already removed.
        handler.removeCallbacks(reportCurrent);
        context.unregisterReceiver(receiver);
        connectListeners.clear();
        connectingListeners.clear();
        scanListeners.clear();
        stateListeners.clear();
    }

    /**
     * Turns Wi-Fi on when it is off (through the system panel where apps may no longer switch it),
     * and scans otherwise. A refused scan reports the last results again.
     */
    public void startScan() {
        // When the radio is off, no scan is started. The enable request, or on Android 10 and
        // later the system panel, leads only to state broadcasts; results arrive after a later
        // scan.
        if (!wifiManager.isWifiEnabled()) {
            if (!wifiManager.setWifiEnabled(true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        // A refused scan request, for example a throttled one, reports the cached results so
        // listeners still get a list.
        if (!wifiManager.startScan()) {
            notifyScanResults();
        }
    }

    public void disconnect() {
        wifiManager.disconnect();
    }

    /** The joined network, or null when none is joined. */
    public WifiNetwork getConnectedWifi() {
        if (!connected) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID gives a readable name in quotes; unquote strips them so the name matches
        // ScanResult.SSID.
        String name = unquote(info.getSSID());
        // Stays empty when no scan result carries the name, and the network then reads as open.
        String capabilities = "";
        for (ScanResult result : wifiManager.getScanResults()) {
            if (name.equals(result.SSID)) {
                capabilities = result.capabilities;
                break;
            }
        }
        // The level is the connection's RSSI rather than a scan's level, so it reflects the
        // current link.
        return new Wifi(name, info.getBSSID(), capabilities, info.getRssi(), info.getFrequency(), true);
    }

    public boolean isSaved(WifiNetwork wifi) {
        return findConfigured(wifi) != null;
    }

    /**
     * Joins the network. A saved network is joined with its stored password when none is given;
     * otherwise the given password is stored first. The steps that follow come to the
     * WifiConnectingListeners.
     */
    public boolean connect(WifiNetwork wifi, String password) {
        // Handles three cases: an unsaved network is added with the given password, a saved one
        // given a password is updated, and a saved one without a password reuses its stored entry
        // unchanged.
        WifiConfiguration config = findConfigured(wifi);
        int netId;
        if (config == null) {
            config = new WifiConfiguration();
            config.SSID = wifi.SSID();
            setPassword(config, wifi, password);
            netId = wifiManager.addNetwork(config);
        } else if (password != null) {
            setPassword(config, wifi, password);
            netId = wifiManager.updateNetwork(config);
        } else {
            netId = config.networkId;
        }
        // addNetwork and updateNetwork return -1 on failure, which ends as false without enabling
        // anything. The true argument asks the system to disable the other networks while it tries
        // this one.
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }

    /**
     * Removes the saved network. Fails when the system does not list it among this app's saved
     * networks (since Android 10, those another app or the user saved).
     */
    public boolean forget(WifiNetwork wifi) {
        WifiConfiguration config = findConfigured(wifi);
        if (config == null || !wifiManager.removeNetwork(config.networkId)) {
            return false;
        }
        // Persists the removal in the system's stored configuration.
        wifiManager.saveConfiguration();
        return true;
    }

    private WifiConfiguration findConfigured(WifiNetwork wifi) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Matching is by quoted SSID only, so when two saved entries share a name, the
                // first in the system's list is used.
                if (wifi.SSID().equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    private static void setPassword(WifiConfiguration config, WifiNetwork wifi, String password) {
        // Cleared first because an updated saved entry may still carry the key management of its
        // earlier security type.
        config.allowedKeyManagement.clear();
        if (!wifi.isEncrypt()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (wifi instanceof Wifi && ((Wifi) wifi).isWep()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // The quotes mark the key as an ASCII passphrase, so secret is stored as "secret".
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        }
    }

    /**
     * The connected flag is updated first, so a listener hearing CONNECTED already reads the
     * joined network from getConnectedWifi().
     */
    private void onNetworkInfo(NetworkInfo info) {
        // Computed before the flag is overwritten. Every broadcast reaches the connecting
        // listeners, but only a real change reaches the connect listeners and triggers a new list.
        boolean changed = info.isConnected() != connected;
        connected = info.isConnected();
        for (WifiConnectingListener listener : new ArrayList<>(connectingListeners)) {
            listener.onDetailedStateChanged(info.getDetailedState());
        }
        if (changed) {
            for (WifiConnectListener listener : new ArrayList<>(connectListeners)) {
                listener.onConnectChanged(connected);
            }
            // The networks' connected flags have changed with it.
            notifyScanResults();
        }
    }

    private void notifyState(int wifiState) {
        State state;
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
                state = State.DISABLING;
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                state = State.DISABLED;
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                state = State.ENABLING;
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                state = State.ENABLED;
                break;
            default:
                // Any value outside the four known states, WIFI_STATE_UNKNOWN included, maps to
                // UNKNOWN.
                state = State.UNKNOWN;
        }
        for (WifiStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onStateChanged(state);
        }
    }

    /** One entry per name, the strongest access point's, strongest first; hidden networks left out. */
    private void notifyScanResults() {
        // The connection's quoted SSID is unquoted so it can be compared with the unquoted names
        // in the scan results.
        String connectedName = connected ? unquote(wifiManager.getConnectionInfo().getSSID()) : null;
        Map<String, ScanResult> strongest = new LinkedHashMap<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            ScanResult other = strongest.get(result.SSID);
            // Entries with an empty name are skipped. For a repeated name, only a stronger level
            // replaces the kept entry: Home at -70 and then at -50 keeps -50, and a tie keeps the
            // first one seen.
            if (!TextUtils.isEmpty(result.SSID) && (other == null || result.level > other.level)) {
                strongest.put(result.SSID, result);
            }
        }
        List<WifiNetwork> list = new ArrayList<>();
        for (ScanResult result : strongest.values()) {
            list.add(new Wifi(result.SSID, result.BSSID, result.capabilities, result.level, result.frequency,
                    result.SSID.equals(connectedName)));
        }
        // Sorts by level in descending order, so -45 comes before -80; levels are negative dBm,
        // and higher means stronger.
        Collections.sort(list, new Comparator<WifiNetwork>() {
            @Override
            public int compare(WifiNetwork a, WifiNetwork b) {
                return Integer.compare(b.level(), a.level());
            }
        });
        for (WifiScanListener listener : new ArrayList<>(scanListeners)) {
            listener.onWifiChanged(list);
        }
    }

    /**
     * Strips one pair of surrounding quotes, so "Home" becomes Home. A null, a lone quote
     * character, or an unquoted name is returned as it is.
     */
    static String unquote(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}

/*
 * Finds the devices on the current Wi-Fi subnet for the anti-rub screen. When the controller
 * reports a connection, updateIpRange derives the device address and the range of addresses to
 * scan, either from stored custom bounds or from the CIDR prefix. Only after that does wifiInfo
 * publish the connected network. startDiscovering then runs a HostScanTask over that range, which
 * feeds found hosts into hosts through onHostFound and ends with finishDiscovering. updateIpRange
 * must have run before startDiscovering, because the range fields start at 0.
 */
package com.lanlevio.wifimaster.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlevio.wifimaster.function.antirub.network.HostBean;
import com.lanlevio.wifimaster.function.antirub.network.IpNetworkHelper;
import com.lanlevio.wifimaster.module.discovery.HostScanTask;
import com.lanlevio.wifimaster.module.discovery.ScanTask;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.Logger;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiConnectListener;
import com.to.wifimanager.WifiConnectingListener;
import com.to.wifimanager.WifiController;
import com.to.wifimanager.WifiManagerFactory;
import com.to.wifimanager.WifiNetwork;
import com.to.wifimanager.WifiScanListener;
import com.to.wifimanager.WifiStateListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WifiAntiRubViewModel extends AndroidViewModel
        implements WifiConnectListener, WifiScanListener, WifiStateListener, WifiConnectingListener {

    private WifiController wifiController;
    public SharedPreferences prefs;
    public IpNetworkHelper network;
    private long startTime;
    private ScanTask scanTask;

    /**
     * Device address and scan bounds as numbers from IpNetworkHelper.ipToLong; updateIpRange
     * writes them and startDiscovering reads them.
     */
    private long networkIp = 0L;

    private long startIp = 0L;
    private long endIp = 0L;

    /**
     * Hash of network from the last time the range was derived; it starts at 0.
     */
    private int networkHash = 0;

    public final MutableLiveData<List<HostBean>> hosts = new MutableLiveData<>();
    public final MutableLiveData<WifiNetwork> wifiInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
    /**
     * Kept so that onCleared can dispose a range update that is still pending.
     */
    private Disposable rangeUpdateDisposable;

    public WifiAntiRubViewModel(@NonNull Application application) {
        super(application);
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
        network = new IpNetworkHelper(application);
        hosts.setValue(new ArrayList<HostBean>());
        wifiController = WifiManagerFactory.create(application);
        // The casts register this object once under each of the four listener interfaces it
        // implements.
        wifiController.addListener((WifiConnectListener) this);
        wifiController.addListener((WifiConnectingListener) this);
        wifiController.addListener((WifiScanListener) this);
        wifiController.addListener((WifiStateListener) this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (wifiController != null) {
            wifiController.destroy();
            wifiController = null;
        }
        if (rangeUpdateDisposable != null) {
            rangeUpdateDisposable.dispose();
        }
        stopDiscovering();
    }

    public void finishDiscovering() {
        Logger.log("WifiAntiRubVM", "finishDiscovering()", "cost time = " + (System.currentTimeMillis() - startTime));
        // Clearing scanTask means a later stopDiscovering finds no task to cancel. setValue must
        // be called on the main thread.
        scanTask = null;
        scanFinished.setValue(true);
    }

    public void updateIpRange() {
        // Update network info in here
        network.loadWifiInfo();

        // The IP is loaded only when loadWifiInfo found an SSID.
        if (network.ssid != null) network.loadIp();

        // Only re-apply if hash has changed
        if (networkHash != network.hashCode()) {
            Log.i("WifiAntiRubVM", "Network info has changed");
            // Stored before the range is recomputed, so repeated connect events on an unchanged
            // network skip all of the work below.
            networkHash = network.hashCode();

            // A running scan was built for the old range, so it is cancelled before the range is
            // replaced.
            stopDiscovering();

            // The device address is kept both for the prefix math below and to be handed to the
            // scan task.
            networkIp = IpNetworkHelper.ipToLong(network.ip);

            // With ip_custom set, the stored start and end are used as they are, and both the
            // prefix math and the write-back below are skipped.
            if (prefs.getBoolean("ip_custom", false)) {
                // use user set values
                startIp = IpNetworkHelper.ipToLong(prefs.getString("ip_start", "0.0.0.0"));
                endIp = IpNetworkHelper.ipToLong(prefs.getString("ip_end", "0.0.0.0"));
            } else {
                // use values based on CIDR
                if (prefs.getBoolean("cidr_custom", false)) {
                    // A custom CIDR replaces the prefix that network reported.
                    network.cidr = Integer.parseInt(prefs.getString("cidr", "24"));
                }

                // Derive the first and last host address from the CIDR prefix
                int hostBits = 32 - network.cidr;
                // Prefixes of 31 and 32 have no network or broadcast address to skip, so they keep
                // the whole block.
                if (network.cidr < 31) {
                    startIp = (networkIp >> hostBits << hostBits) + 1L;
                    endIp = startIp | ((1 << hostBits) - 1);
                    endIp = endIp - 1L;
                } else {
                    startIp = networkIp >> hostBits << hostBits;
                    endIp = startIp | ((1 << hostBits) - 1);
                }

                // Store the computed range
                SharedPreferences.Editor e = prefs.edit();
                // The derived range is written to ip_start and ip_end, the same keys that are read
                // when ip_custom is set.
                e.putString("ip_start", IpNetworkHelper.longToIp(startIp));
                e.putString("ip_end", IpNetworkHelper.longToIp(endIp));
                e.apply();
            }
        }
    }

    /**
     * Uses whatever range updateIpRange last stored.
     */
    public void startDiscovering() {
        startTime = System.currentTimeMillis();
        Logger.log("WifiAntiRubVM", "startDiscovering()");
        // A new task is created each time, since an AsyncTask instance can be executed only once.
        scanTask = new HostScanTask(this);
        scanTask.setIpRange(networkIp, startIp, endIp);
        scanTask.execute();
    }

    public void stopDiscovering() {
        Logger.log("WifiAntiRubVM", "stopDiscovering()");

        AsyncTask task = scanTask;
        if (task != null) {
            // cancel(true) allows the running task's thread to be interrupted, and the field is
            // cleared so later calls see no active scan.
            task.cancel(true);
            scanTask = null;
        }
    }

    public void onProgress(int progress) {
        Logger.log("WifiAntiRubVM", "progress = " + progress);
    }

    public void onHostFound(HostBean hostBean) {
        List<HostBean> hosts = this.hosts.getValue();
        // The list is changed in place and set again only to notify observers; it is never null,
        // because the constructor seeds it with an empty list.
        hosts.add(hostBean);

        this.hosts.setValue(hosts);
        Logger.log("WifiAntiRubVM", "hostBean = " + hostBean, hosts.size());
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (connected) {
            // The range is computed inside the Observable, and wifiInfo is updated only after that
            // finishes, so observers see a network only once its range is ready.
            rangeUpdateDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    updateIpRange();
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }).compose(new SchedulerTransformer())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Checked because onCleared may have nulled the controller before this
                            // result arrived.
                            if (wifiController != null) {
                                wifiInfo.setValue(wifiController.getConnectedWifi());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A range that cannot be computed, such as a stored CIDR that is not a
                        // number, is reported as no network, so the scan screen shows its error.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            wifiInfo.setValue(null);
                        }
                    });

        } else {
            // On disconnect, observers get null while the stored range and hash stay as they were.
            wifiInfo.setValue(null);
        }
    }

    @Override
    public void onWifiChanged(List<WifiNetwork> networkList) {

    }

    @Override
    public void onStateChanged(State state) {

    }

    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState state) {

    }
}

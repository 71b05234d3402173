/*
 * Wraps a WifiController for screens that list, connect to and forget Wi-Fi networks. The
 * controller's four listener callbacks are forwarded into LiveData fields: state, connected
 * network, scan list and detailed connection state. The public methods pass user actions straight
 * through to the controller. The controller is created in the constructor and destroyed and nulled
 * in onCleared, so none of the action methods may be called after that.
 */
package com.lanlevio.wifimaster.viewmodel;

import android.app.Application;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.utils.Logger;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiConnectListener;
import com.to.wifimanager.WifiConnectingListener;
import com.to.wifimanager.WifiController;
import com.to.wifimanager.WifiManagerFactory;
import com.to.wifimanager.WifiNetwork;
import com.to.wifimanager.WifiScanListener;
import com.to.wifimanager.WifiStateListener;

import java.util.List;

public class WifiViewModel extends AndroidViewModel implements WifiConnectListener, WifiConnectingListener, WifiScanListener, WifiStateListener {

    public final MutableLiveData<State> wifiState = new MutableLiveData<>();
    public final MutableLiveData<WifiNetwork> connectedWifi = new MutableLiveData<>();
    public final MutableLiveData<List<WifiNetwork>> wifiList = new MutableLiveData<>();
    public final MutableLiveData<NetworkInfo.DetailedState> connectionState = new MutableLiveData<>();

    private WifiController wifiController;

    public WifiViewModel(@NonNull Application application) {
        super(application);
        // The casts register this object once under each of the four listener interfaces it
        // implements.
        wifiController = WifiManagerFactory.create(application);
        wifiController.addListener((WifiConnectListener) this);
        wifiController.addListener((WifiConnectingListener) this);
        wifiController.addListener((WifiScanListener) this);
        wifiController.addListener((WifiStateListener) this);
    }

    @Override
    public void onWifiChanged(List<WifiNetwork> networkList) {
        Logger.log("WifiViewModel", "onWifiChanged", networkList);
        // setValue must be called on the main thread, so this callback and the others that set
        // values must arrive there.
        wifiList.setValue(networkList);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (wifiController != null) {
            wifiController.destroy();
            // Nulling the controller makes the null check here skip destroy if onCleared runs
            // again.
            wifiController = null;
        }
    }

    public WifiNetwork getCurrentWifi() {
        return wifiController.getConnectedWifi();
    }

    public void scanWifi() {
        wifiController.startScan();
    }

    public void disconnect() {
        wifiController.disconnect();
    }

    @Override
    public void onConnectChanged(boolean connected) {
        Logger.log("WifiViewModel", "onConnectChanged", connected);
        if (connected) {
            // The callback carries only a flag, so on connect the current network is fetched from
            // the controller; on disconnect observers get null.
            connectedWifi.setValue(wifiController.getConnectedWifi());
        } else {
            connectedWifi.setValue(null);
        }
    }

    public boolean isWifiSaved(WifiNetwork wifiNetwork) {
        return wifiController.isSaved(wifiNetwork);
    }

    @Override
    public void onStateChanged(State state) {
        Logger.log("WifiViewModel", "onStateChanged", state);
        wifiState.setValue(state);
    }

    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState state) {
        connectionState.setValue(state);
    }

    public boolean connect(WifiNetwork network, String password) {
        return wifiController.connect(network, password);
    }

    public boolean forgetWifi(WifiNetwork network) {
        return wifiController.forget(network);
    }
}

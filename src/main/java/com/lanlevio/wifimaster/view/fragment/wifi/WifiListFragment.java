/*
 * Lists nearby WiFi networks from the activity-scoped WifiViewModel, leaving out the one the
 * device is connected to, and opens WifiDetailFragment for a tapped network. The wifiState
 * observer records the radio state and toggles the disabled panel. The wifiList observer applies
 * scan results only according to that last recorded state, so a state must arrive before any list
 * is shown. Scans, started by the enable button or by refreshWifi, run only after the
 * fine-location permission is granted, and the base fragment tracks the permission subscription.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.Manifest;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.viewmodel.WifiViewModel;
import com.lanlevio.wifimaster.view.adapter.WifiListAdapter;
import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.ClickGuard;
import com.lib.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.wifimanager.State;
import com.to.wifimanager.Wifi;
import com.to.wifimanager.WifiNetwork;
import com.to.wifimanager.WifiUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

public class WifiListFragment extends BaseFragment implements OnItemClickListener<WifiNetwork> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_disconnect)
    ViewGroup mDisconnectLay;

    /**
     * The adapter reads this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<WifiNetwork> wifiList = new ArrayList<>();
    private WifiListAdapter adapter;
    private WifiViewModel viewModel;
    /**
     * Last value from wifiState. It stays null until the first emission, and scan lists that
     * arrive while it is null are dropped.
     */
    private State wifiState;

    /**
     * Matches the system's connected SSID against each network's name and removes only the first
     * match.
     */
    private void removeConnectedWifi() {
        if (wifiList == null || wifiList.isEmpty()) {
            return;
        }

        String connectedWifiSsid = WifiUtils.getConnectedSsid(getActivity());
        // An unknown or empty connected SSID leaves the list untouched.
        if (WifiManager.UNKNOWN_SSID.equals(connectedWifiSsid) || TextUtils.isEmpty(connectedWifiSsid)) {
            return;
        }

        WifiNetwork target = null;
        for (WifiNetwork wifi : wifiList) {
            if (connectedWifiSsid.equals(wifi.name())) {
                target = wifi;
                break;
            }
        }

        // If nothing matched, target is null and remove finds nothing to drop.
        wifiList.remove(target);
    }

    @OnClick(R.id.btn_enable)
    public void onClick(View v) {
        if (!ClickGuard.getInstance().check()) return;

        scanWithPermission();
    }

    /**
     * Used by the enable button and, unlike refreshWifi, relies on initView having already set
     * viewModel.
     */
    private void scanWithPermission() {
        requestLocationPermission(new Runnable() {
            @Override
            public void run() {
                viewModel.scanWifi();
            }
        }, new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("App需要授予定位权限扫描附近WiFi!");
            }
        });
    }


    public void refreshWifi() {
        requestLocationPermission(new Runnable() {
            @Override
            public void run() {
                // refreshWifi can be called before initView has created the view model, in which
                // case the scan is skipped.
                if (viewModel != null) {
                    viewModel.scanWifi();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("App需要授予定位权限扫描附近WiFi!");
            }
        });
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        adapter = new WifiListAdapter(getContext(), R.layout.item_wifi, wifiList);
        adapter.setOnItemClickListener(this);

        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        viewModel.wifiState.observe(this, new Observer<State>() {
            @Override
            public void onChanged(State state) {
                wifiState = state;
                // Turning WiFi off clears the rows at once instead of waiting for another scan
                // result.
                if (state == State.DISABLED) {
                    wifiList.clear();
                    adapter.notifyDataSetChanged();
                    mDisconnectLay.setVisibility(View.VISIBLE);
                } else if (state == State.ENABLED) {
                    // Turning WiFi on only hides the panel; rows appear with the next wifiList
                    // emission.
                    mDisconnectLay.setVisibility(View.GONE);
                }
            }
        });

        viewModel.wifiList.observe(this, new Observer<List<WifiNetwork>>() {
            @Override
            public void onChanged(List<WifiNetwork> wifiLists) {
                // Example: with the state ENABLED, a scan of five networks that includes the
                // connected one shows four rows.
                if (wifiState == State.ENABLED) {
                    wifiList.clear();
                    wifiList.addAll(wifiLists);
                    removeConnectedWifi();
                    adapter.notifyDataSetChanged();
                } else if (wifiState == State.DISABLED) {
                    wifiList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the enclosing scroll container does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, WifiNetwork data) {
        if (!ClickGuard.getInstance().check()) return;

        // The cast relies on the list holding Wifi objects. WifiDetailFragment reads the same
        // "wifi" key.
        Wifi wifi = (Wifi) data;
        FragmentActivity activity = getActivity();
        Fragment fragment = new WifiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wifi", wifi);
        fragment.setArguments(bundle);
        // Adding to the back stack makes the detail page's back action return here.
        // commitAllowingStateLoss lets the transaction run even after state has been saved, though
        // it may be lost on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_fragment_detail, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }


    /**
     * Requests ACCESS_FINE_LOCATION, which Android requires for WiFi scan results, and runs
     * exactly one of the two callbacks depending on the result.
     */
    private void requestLocationPermission(final Runnable onGranted, final Runnable onDenied) {
        final Disposable disposable = new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            onGranted.run();
                        } else {
                            onDenied.run();
                        }
                    }
                });
        // Handing the subscription to the base fragment lets it be disposed along with the
        // fragment.
        addDisposable(disposable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_list;
    }
}

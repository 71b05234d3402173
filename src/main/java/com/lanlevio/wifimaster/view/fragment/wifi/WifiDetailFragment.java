/*
 * Shows the details of one WifiNetwork passed in the arguments under "wifi", with a single button
 * that forgets the network if it is connected, opens a password dialog if it is encrypted, or
 * connects directly otherwise. A connect attempt, started here or announced by a JunkGroup posted
 * on the EventBus, sets connecting, disables the button and arms a 15-second timeout. The
 * activity-scoped WifiViewModel's connectionState then decides the outcome. A scanning, connecting
 * or authenticating state marks the attempt pending, a later disconnect reports failure and
 * restores the button, and a connection to the same SSID reports success and closes the page.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.clean.model.JunkGroup;
import com.lanlevio.wifimaster.viewmodel.WifiViewModel;
import com.lanlevio.wifimaster.view.adapter.WifiDetailAdapter;
import com.lanlevio.wifimaster.view.dialog.AlertDialogFragment;
import com.lanlevio.wifimaster.view.dialog.WifiConnectDialog;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.ToastUtils;
import com.to.base.common.StatusBarUtils;
import com.to.wifimanager.WifiNetwork;
import com.to.wifimanager.Wifi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.almighty.wifimaster.R;

public class WifiDetailFragment extends BaseFragment {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.btn_operate)
    TextView mBtnOperate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The network being shown. It is read from the arguments in initView and used by the button
     * and observer paths, so those paths assume it was supplied.
     */
    private WifiNetwork wifi;
    private WifiViewModel viewModel;
    /**
     * True from the start of a connect attempt until success, failure or timeout. connectionState
     * updates are ignored while it is false.
     */
    private boolean connecting;
    /**
     * Set once the system reports an in-progress state for the current attempt, so a DISCONNECTED
     * seen before the attempt really starts is not taken as a failure.
     */
    private boolean connectPending;
    /**
     * Runs if neither success nor failure clears it within the delay set in onConnectWifiEvent. It
     * resets both flags and closes the page after a toast.
     */
    private Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            connectPending = false;
            ToastUtils.show("当前路由器有误，连接失败");
            dismiss();
            connecting = false;
        }
    };

    private void dismiss() {
        // isAdded() also covers the timeout and observer callbacks, which can run after the
        // fragment has left its activity.
        if (getActivity() != null && isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btn_operate)
    public void onClick() {
        // The order matters. A connected network is forgotten even if it is encrypted, and only a
        // disconnected encrypted network asks for a password.
        if (wifi.isConnected()) {
            forgetWifi();
        } else if (wifi.isEncrypt()) {
            showConnectDialog();
        } else {
            connectWifi();
        }
    }

    /**
     * Runs on the main thread because it changes the button. It is reached both through EventBus
     * posts of a JunkGroup and directly from connectWifi, and the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectWifiEvent(JunkGroup event) {
        connecting = true;
        mBtnOperate.setEnabled(false);
        mBtnOperate.setText("连接中...");
        // 15000 ms. The connectionState observer cancels the timer on success or failure, and
        // onDestroy cancels it as well.
        ThreadUtils.postDelayed(connectTimeout, 15000L);
    }

    @Override
    public void onDestroy() {
        StatusBarUtils.reset(getActivity());
        super.onDestroy();
        // Unregistering stops further connect events from reaching a destroyed fragment.
        EventBusHelper.unregister(this);
        ThreadUtils.cancel(connectTimeout);
    }

    private void connectWifi() {
        // Passes no password, so this path serves open networks. A false return starts no timer
        // and only shows a toast.
        if (viewModel.connect(wifi, null)) {
            onConnectWifiEvent(new JunkGroup());
        } else {
            ToastUtils.show("连接失败，请重试");
        }
    }

    private void openWifiSettings() {
        Intent intent = new Intent();
        // Opens the system network picker so the user can handle the network there when forgetting
        // it from the app fails.
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }

    private void forgetWifi() {
        // On success the page closes. On failure an alert offers to go to system settings, and its
        // positive button opens the picker and closes the page too.
        if (viewModel.forgetWifi(wifi)) {
            dismiss();
        } else {
            Context context = BaseApplication.getInstance();
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
            builder.setTitle(context.getString(R.string.wifi_forget_failed_title));
            builder.setTips(context.getString(R.string.wifi_forget_failed_subtitle));
            builder.setNegativeText(context.getString(R.string.cancel));
            builder.setPositiveText(context.getString(R.string.wifi_go_now));

            AlertDialogFragment.show(getParentFragmentManager(), builder, new AlertDialogFragment.ButtonCallback() {
                @Override
                public void onPositive() {
                    super.onPositive();
                    openWifiSettings();
                    dismiss();
                }
            });
        }
    }

    private void showConnectDialog() {
        // The cast requires the stored network to be a Wifi, which is what WifiListFragment puts
        // into the arguments.
        WifiConnectDialog.show(getParentFragmentManager(), (Wifi) wifi);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        if (getArguments() != null) {
            // Callers must supply the "wifi" key, because the rest of initView dereferences this
            // field unconditionally.
            wifi = (WifiNetwork) getArguments().getSerializable("wifi");
        }
        StatusBarUtils.fitHeader(getContext(), mHeaderView);
        StatusBarUtils.apply(getActivity());
        // 监听连接事件
        EventBusHelper.register(this);

        // Activity scope shares connection state with the list fragment that opened this page.
        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        // 连接状态
        viewModel.connectionState.observe(this, new Observer<NetworkInfo.DetailedState>() {
            @Override
            public void onChanged(NetworkInfo.DetailedState state) {
                // Only states that arrive during an attempt count; otherwise ordinary network
                // changes would show toasts or close the page.
                if (!connecting) return;
                if (state == NetworkInfo.DetailedState.SCANNING
                        || state == NetworkInfo.DetailedState.CONNECTING
                        || state == NetworkInfo.DetailedState.AUTHENTICATING) {
                    connectPending = true;
                } else if (state == NetworkInfo.DetailedState.DISCONNECTED) {
                    // Example: CONNECTING followed by DISCONNECTED is treated as a failed attempt,
                    // so the timer is cancelled and the button is re-enabled for a retry.
                    if (connectPending) {
                        ThreadUtils.cancel(connectTimeout);
                        connectPending = false;
                        ToastUtils.show("连接失败，请检查密码后重试");
                        mBtnOperate.setText(R.string.wifi_connect_now);
                        mBtnOperate.setEnabled(true);
                        connecting = false;
                    }
                } else if (state == NetworkInfo.DetailedState.CONNECTED) {
                    WifiNetwork connectedWifi = viewModel.getCurrentWifi();
                    // Success requires the connected SSID to match this page's network, so joining
                    // some other network does not end the attempt.
                    if (connectPending && wifi.SSID().equals(connectedWifi.SSID())) {
                        ThreadUtils.cancel(connectTimeout);
                        connectPending = false;
                        ToastUtils.show("连接成功");
                        dismiss();
                        connecting = false;
                    }
                }
            }
        });
        // 当前连接的WiFi变化
        viewModel.connectedWifi.observe(this, new Observer<WifiNetwork>() {
            @Override
            public void onChanged(WifiNetwork connectedWifi) {
                // Closes the page when the shown network was connected and the device now reports
                // no connected network.
                if (wifi.isConnected() && connectedWifi == null) {
                    // 原来是连接着的，断开连接
                    dismiss();
                }
            }
        });

        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                dismiss();
            }
        });

        // The button text reflects only the state at open time: forget for a connected network,
        // connect otherwise.
        mBtnOperate.setText(wifi.isConnected() ? R.string.wifi_cancel_save_now : R.string.wifi_connect_now);

        // The rows come from the network's own argument list, built with the activity context.
        WifiDetailAdapter adapter = new WifiDetailAdapter(getActivity(), R.layout.item_wifi_detail, wifi.createArgsList(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }
}

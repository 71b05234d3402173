/*
 * On start, initContent creates the RxPermissions helper and shows the current state of the first
 * two permissions in WifiPermissionChecker.PERMISSIONS. The allow button requests the whole array.
 * Its single boolean result refreshes both labels, and only a full grant posts the event and
 * closes the screen.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanlevio.wifimaster.clean.model.CacheInfo;
import com.lanlevio.wifimaster.function.free.WifiPermissionChecker;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.event.EventBusHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;
import tp.almighty.wifimaster.R;

/**
 * The permission guide: which of the permissions the Wi-Fi and clean functions need are granted,
 * and one button that asks for the rest. Once all are granted the main screen is told (CacheInfo)
 * and the guide closes.
 */
public class PermissionActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.tv_location_state)
    TextView mTvLocationState;
    @BindView(R.id.tv_storage_state)
    TextView mTvStorageState;

    /**
     * This is created in initContent before showStates runs. Both showStates and onAllowClick
     * depend on it being set.
     */
    private RxPermissions rxPermissions;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        showStates();
    }

    /**
     * Only entries 0 and 1 of PERMISSIONS are shown, in the location and storage views. Any
     * further entries are requested by the button but never displayed.
     */
    private void showStates() {
        mTvLocationState.setText(rxPermissions.isGranted(WifiPermissionChecker.PERMISSIONS[0])
                ? R.string.permission_granted : R.string.permission_not_granted);
        mTvStorageState.setText(rxPermissions.isGranted(WifiPermissionChecker.PERMISSIONS[1])
                ? R.string.permission_granted : R.string.permission_not_granted);
    }

    @OnClick(R.id.btn_allow)
    public void onAllowClick() {
        // request emits one combined boolean, which is true only if every permission in the array
        // is granted. The subscription is passed to addDisposable from BaseActivity.
        addDisposable(rxPermissions.request(WifiPermissionChecker.PERMISSIONS).subscribe(granted -> {
            // The labels are refreshed before the check, so a partial grant still shows which
            // permission went through.
            showStates();
            // On a denial the guide stays open and the user can press allow again.
            if (granted) {
                EventBusHelper.post(new CacheInfo());
                finish();
            }
        }));
    }
}

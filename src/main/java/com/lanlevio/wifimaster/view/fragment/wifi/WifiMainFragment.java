package com.lanlevio.wifimaster.view.fragment.wifi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.clean.model.CacheInfo;
import com.lanlevio.wifimaster.function.free.WifiPermissionChecker;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.WifiViewModel;
import com.lanlevio.wifimaster.view.activity.PermissionActivity;
import com.lanlevio.wifimaster.view.activity.SettingsActivity;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.HeaderUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.uada4.ubdb8;
import com.scwang.smart.refresh.layout.ub23c.uc250;
import com.to.wifimanager.WifiNetwork;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.SdkConfig2;

import tp.almighty.wifimaster.R;

/**
 * Header fragment. It shows connection state in the subtitle, hosts the pull-to-refresh that
 * rescans through the child list fragment, and shows the permission shortcut icon.
 */
public class WifiMainFragment extends BaseFragment {
    @BindView(R.id.iv_app_name)
    ImageView mIvAppName;
    @BindView(R.id.tv_app_subtitle)
    TextView mTvAppSubtitle;
    @BindView(R.id.iv_permissions)
    ImageView mIvPermissions;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.fragment_wifi_extra_functions)
    ViewGroup mExtraFunctionsFragment;
    private SmartRefreshLayout refreshLayout;
    private ObjectAnimator shakeAnimator;

    /**
     * This is called only from initViews, so the icon shakes only if it was visible then. The
     * keyframes swing 15 degrees each way over 1200 ms and repeat until the view is destroyed.
     */
    private void shakePermissionIcon() {
        if(mIvPermissions.getVisibility()==View.VISIBLE){
            shakeAnimator = ObjectAnimator.ofFloat(mIvPermissions, "rotation", 0f, 15f, -15f, 15f, -15f, 15f, 0f,0f);
            shakeAnimator.setDuration(1200);
            shakeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shakeAnimator.start();
        }
    }

    @OnClick(R.id.iv_permissions)
    public void gotoPermissions() {
        PermissionActivity.start(getActivity());
        EventTracker.event("click_main_permission_guide").track();
    }

    @OnClick(R.id.iv_setting)
    public void gotoSettings() {
        SettingsActivity.start(getActivity());
    }

    /**
     * Runs on the main thread because it changes view visibility. The event's contents are ignored
     * and the permission is checked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllPermissionAllow(CacheInfo event) {
        mIvPermissions.setVisibility(WifiPermissionChecker.hasPermission(getContext())?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Registered here and unregistered in onDestroy, so events arrive only between those two
        // calls.
        EventBusHelper.register(this);
        StatusBarUtil.궤(getActivity(), 0, mIvAppName);
        HeaderUtils.fitStatusBar(getActivity(),mIvSetting);
        // The view model is scoped to the activity, so WifiStatusFragment sees the same connection
        // state.
        WifiViewModel viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        viewModel.connectedWifi.observe(this, new Observer<WifiNetwork>() {
            @Override
            public void onChanged(WifiNetwork wifiNetwork) {
                // A null network means no connection, which selects the second subtitle.
                mTvAppSubtitle.setText(wifiNetwork == null ? R.string.wifi_head_subtitle_2 : R.string.wifi_head_subtitle_1);
            }
        });

        // The layout's root view must be a SmartRefreshLayout, or this cast throws.
        refreshLayout = (SmartRefreshLayout) view;
        refreshLayout.궤(new uc250() {
            @Override
            public void 궤(@NonNull ubdb8 refreshLayout) {
                // The child list fragment may not be attached. In that case only 눼(800) runs.
                WifiListFragment fragment = (WifiListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_wifi_list);
                if (fragment != null) {
                    fragment.refreshWifi();
                }
                WifiMainFragment.this.refreshLayout.눼(800);
            }
        });

        mExtraFunctionsFragment.setVisibility(SdkConfig2.isWifiCleanFunctionsShown() ? View.VISIBLE : View.GONE);
        // Same rule as onAllPermissionAllow, applied once at startup. INVISIBLE keeps the icon's
        // space in the header.
        mIvPermissions.setVisibility(WifiPermissionChecker.hasPermission(getContext())?View.VISIBLE:View.INVISIBLE);
        shakePermissionIcon();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_main;
    }

}

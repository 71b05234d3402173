/*
 * Launches the app's extra tools from two entry points. The static startFunction maps a numeric
 * type code to a tool and starts it in auto-start mode. The click handler for the three function
 * views starts the same tools without auto-start and records an analytics event. Deep clean first
 * asks for the storage permission at runtime and starts only if it is granted. The permission
 * subscription is given to the host activity when that activity is a BaseActivity.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lanlevio.wifimaster.view.activity.CoolingActivity;
import com.lanlevio.wifimaster.view.activity.DeepCleanActivity;
import com.lanlevio.wifimaster.view.activity.WifiOptimizeActivity;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.ClickGuard;
import com.lib.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.wifimanager.WifiUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tp.almighty.wifimaster.R;

/**
 * 附加功能入口：深度清理、加速、降温
 */
public class WifiExtraFunctionsFragment extends BaseFragment {

    /**
     * Unlisted codes do nothing. Code 10 also reads the connected SSID for the optimize screen,
     * and codes 2 and 5 pass autoStart true, unlike taps on the buttons.
     */
    public static void startFunction(FragmentActivity activity, int type) {
        switch (type) {
            case 10://wifi优化
                startWifiOptimize(activity);
                break;
            case 4://深度清理 需要权限
                requestDeepClean(activity);
                break;
            case 2://加速
                startAccelerate(activity, true);
                break;
            case 5://降温
                startCooling(activity, true);
                break;
        }
    }

    private static void startCooling(FragmentActivity activity, boolean autoStart) {
        CoolingActivity.start(activity, autoStart);
    }

    @OnClick({R.id.v_function_1, R.id.v_function_2, R.id.v_function_3})
    public void onClick(View v) {
        if (!ClickGuard.getInstance().check()) return;

        // A tap refused by ClickGuard sends no analytics event either.
        switch (v.getId()) {
            case R.id.v_function_1://深度清理 需要权限
                requestDeepClean(getActivity());
                // The event is sent right after the request is made, before the permission result
                // arrives.
                EventTracker.track("click_main_deep_clean").send();
                break;
            case R.id.v_function_2://加速
                startAccelerate(getActivity(), false);
                EventTracker.track("click_main_wifi_speed").send();
                break;
            case R.id.v_function_3://降温
                startCooling(getActivity(), false);
                EventTracker.track("click_main_phone_cool").send();
                break;
        }
    }

    private static void startWifiOptimize(FragmentActivity fragmentActivity) {
        // The SSID is read at launch time and handed to the optimize screen together with a false
        // flag.
        String ssid = WifiUtils.getConnectedSsid(fragmentActivity);
        WifiOptimizeActivity.start(fragmentActivity, ssid, false);
    }

    private static void requestDeepClean(FragmentActivity fragmentActivity) {
        // The consumer starts deep clean when the permission is granted and shows a toast
        // otherwise.
        Disposable disposable = new RxPermissions(fragmentActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            DeepCleanActivity.start(fragmentActivity);
                        } else {
                            ToastUtils.show("App需要授予存储权限深度清理!");
                        }
                    }
                });

        // A BaseActivity can dispose the subscription along with its own lifecycle; any other
        // activity leaves it untracked.
        if (fragmentActivity instanceof BaseActivity) {
            ((BaseActivity) fragmentActivity).addDisposable(disposable);
        }
    }

    private static void startAccelerate(FragmentActivity activity, boolean autoStart) {
        AccelerateActivity.start(activity, autoStart);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_extra_functions;
    }
}

/*
 * Renders the Wi-Fi status card in one of three states: off, on but disconnected, or connected
 * with signal strength and a speed-up prompt. Taps are routed to the protection, speed test,
 * detail and optimize screens. initViews observes three LiveData streams from the activity-scoped
 * WifiViewModel, and each observer stores its value in a field before refreshStatusView redraws
 * from those fields. Opening Wi-Fi and optimizing both request location permission first. A
 * finished optimization reported over the event bus can schedule a home-screen widget add, which
 * runs shortly after the next resume.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.clean.model.CheckState;
import sdk.core.feature.helper.WidgetHelper;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.WifiViewModel;
import com.lanlevio.wifimaster.view.activity.WifiAntiRubNetActivity;
import com.lanlevio.wifimaster.view.activity.WifiOptimizeActivity;
import com.lanlevio.wifimaster.view.activity.WifiSpeedTestActivity;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.ClickGuard;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.TimeUtils;
import com.lib.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiNetwork;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.almighty.wifimaster.R;

public class WifiStatusFragment extends BaseFragment {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status_title)
    TextView mTvStatusTitle;
    @BindView(R.id.tv_status_subtitle)
    TextView mTvStatusSubtitle;
    @BindView(R.id.lay_strength_status)
    ViewGroup mStrengthStatusLay;
    @BindView(R.id.lay_speedup)
    ViewGroup mSpeedupLay;
    @BindView(R.id.lottie_speedup)
    LottieAnimationView mLottieSpeedup;
    @BindView(R.id.tv_speed_up)
    TextView mTvSpeedup;
    @BindView(R.id.btn_speedup_or_open)
    TextView mBtnSpeedupOrOpen;
    @BindView(R.id.tv_strength_title)
    TextView mTvStrengthTitle;


    private WifiNetwork currentWifi;// connected network, null when none
    private State wifiState;// Wi-Fi on/off state
    private List<WifiNetwork> wifiList;// scanned networks
    private WifiViewModel viewModel;
    private boolean optimizeFinished; // set by the optimize-finish event, checked on resume

    private void gotoAntiRubNet() {
        WifiAntiRubNetActivity.launch(getActivity());
    }

    /**
     * The permission result arrives asynchronously, so the tracking event at the click site is
     * sent before it is known whether the speed test opens.
     */
    private void gotoSpeedTest() {
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            WifiSpeedTestActivity.start(getActivity());
                        } else {
                            ToastUtils.show("App需要授予存储权限测速!");
                        }
                    }
                }));
    }

    /**
     * Several views share this handler; the status icon, title, subtitle and strength area all
     * lead to the detail screen.
     */
    @OnClick({R.id.v_anti_rub_net, R.id.v_strength, R.id.v_speed_test, R.id.iv_status, R.id.tv_status_title,
            R.id.tv_status_subtitle, R.id.btn_speedup_or_open})
    public void onClick(View view) {
        // When ClickGuard's check fails, the tap is dropped entirely, including its tracking
        // event.
        if (!ClickGuard.getInstance().check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_anti_rub_net:
                gotoAntiRubNet();
                EventTracker.track("click_main_protect_net").send();
                break;
            case R.id.v_speed_test:
                gotoSpeedTest();
                EventTracker.track("click_main_speed_test").send();
                break;
            case R.id.v_strength:
            case R.id.iv_status:
            case R.id.tv_status_title:
            case R.id.tv_status_subtitle:
                gotoWifiDetail();
                break;
            case R.id.btn_speedup_or_open:
                handleSpeedupClick();
                break;
        }
    }

    /**
     * With Wi-Fi off the button opens it, and with Wi-Fi on and a connection it starts
     * optimization. Any other state, or Wi-Fi on with no connection, does nothing.
     */
    private void handleSpeedupClick() {
        if (wifiState == State.DISABLED) {
            openWifi();
        } else if (wifiState == State.ENABLED) {
            if (currentWifi != null) {
                optimizeWifi();
                // The pending flag is set right away, before the permission result arrives.
                // widgetUpdateTask consumes it after a later resume if the widget was not updated
                // today.
                if(isWidgetUpdateDue()){widgetUpdatePending=true;}
            }
        }
    }

    /**
     * Pushes the detail fragment onto the activity's back stack so Back returns here; a null
     * connection makes the tap a no-op. commitAllowingStateLoss commits even after the activity
     * saved its state.
     */
    private void gotoWifiDetail() {
        if (currentWifi != null) {
            FragmentActivity activity = getActivity();
            Fragment fragment = new WifiDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("wifi", (Serializable) currentWifi);
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail, fragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * The runnable runs only after location permission is granted. It reloads the connection from
     * the view model and redraws, then checks for null again, because the connection may have
     * dropped during the prompt.
     */
    private void optimizeWifi() {
        requestLocationThen(new Runnable() {
            @Override
            public void run() {
                if (currentWifi != null) {
                    currentWifi = viewModel.getCurrentWifi();
                    refreshStatusView();
                }
                if (currentWifi != null) {
                    WifiOptimizeActivity.start(getActivity(), currentWifi.name(), false);
                }
            }
        });
    }

    // Adds the widget on the next resume when an update is pending
    private boolean widgetUpdatePending = false;
    /**
     * Posted 500 ms after every resume. If the fragment paused in between, isResumed fails and the
     * flag stays set for the following resume; the flag is cleared only once the widget is added.
     */
    private Runnable widgetUpdateTask = () -> {
        if (widgetUpdatePending && isResumed()) {
            WidgetHelper.getInstance().addWidget(requireContext(), true);
            widgetUpdatePending = false;
        }
    };
    /**
     * 根据上一次更新小部件的时间，判断是否应该更新小部件
     *
     * @return 如果今天还没有更新过，则返回true，否则返回false
     */
    private boolean isWidgetUpdateDue() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance("cleaner_cache");
        long lastUpdateTime = sharedPrefs.getLong("sp_key_auto_widget_time", 0);
        return !TimeUtils.isToday(lastUpdateTime);
    }

    /**
     * After location permission is granted, the view model is asked to scan; the card then updates
     * through the observers, not here.
     */
    private void openWifi() {
        requestLocationThen(new Runnable() {
            @Override
            public void run() {
                viewModel.scanWifi();
            }
        });
    }

    /**
     * Swaps the connected network for the scan-list entry with the same SSID, so later level()
     * reads use the scan's values. The first match wins. With no connection, an absent or empty
     * list, or no match, currentWifi is left unchanged. Both the connectedWifi and wifiList
     * observers call this, so their firing order does not matter.
     */
    private void syncCurrentWifi() {
        if (currentWifi != null && wifiList != null && !wifiList.isEmpty()) {
            for (WifiNetwork wifi : wifiList) {
                if (currentWifi.SSID().equals(wifi.SSID())) {
                    currentWifi = wifi;
                    break;
                }
            }
        }
    }

    /**
     * Each branch sets every card view, so nothing is left over from the previous state. States
     * other than DISABLED and ENABLED change nothing. The bound fields and getView() must be
     * available when this runs.
     */
    private void refreshStatusView() {
        View root = getView();
        if (wifiState == State.DISABLED) {
            mTvStatusTitle.setText(R.string.wifi_status_title_2);
            mTvStatusTitle.setTextColor(0xFFEE0000);
            mTvStatusSubtitle.setText(R.string.wifi_status_subtitle_2);
            mIvStatus.setImageResource(R.drawable.ic_wifi_off);

            mSpeedupLay.setVisibility(View.VISIBLE);
            mSpeedupLay.setBackground(null);
            mLottieSpeedup.cancelAnimation();
            mLottieSpeedup.setVisibility(View.INVISIBLE);
            mTvSpeedup.setVisibility(View.INVISIBLE);
            mBtnSpeedupOrOpen.setVisibility(View.VISIBLE);
            mBtnSpeedupOrOpen.setText(R.string.wifi_open_now);

            mTvStrengthTitle.setVisibility(View.GONE);
            mStrengthStatusLay.setVisibility(View.GONE);

            // Only the disconnected branch adds 12 dp of bottom padding; the other two branches
            // reset it to 0 so it does not linger.
            root.setPadding(0, 0, 0, 0);
        } else if (wifiState == State.ENABLED) {
            if (currentWifi == null) {
                mTvStatusTitle.setText(R.string.wifi_status_title_3);
                mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiStatusTextPrimary));
                mTvStatusSubtitle.setText(R.string.wifi_status_subtitle_3);
                mIvStatus.setImageResource(R.drawable.ic_network_lost);

                mSpeedupLay.setVisibility(View.GONE);
                mLottieSpeedup.cancelAnimation();
                mLottieSpeedup.setVisibility(View.INVISIBLE);
                mTvSpeedup.setVisibility(View.INVISIBLE);
                mBtnSpeedupOrOpen.setVisibility(View.INVISIBLE);
                mBtnSpeedupOrOpen.setText(R.string.wifi_connect_now);

                mTvStrengthTitle.setVisibility(View.GONE);
                mStrengthStatusLay.setVisibility(View.GONE);

                root.setPadding(0, 0, 0, DensityUtils.dp2px(12));
            } else {
                mTvStatusTitle.setText(R.string.wifi_status_title_1);
                mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiStatusTextPrimary));
                mTvStatusSubtitle.setText(currentWifi.name());
                mIvStatus.setImageResource(getSignalIconRes());

                mSpeedupLay.setVisibility(View.VISIBLE);
                mSpeedupLay.setBackgroundResource(R.drawable.bg_wifi_speedup);
                mLottieSpeedup.playAnimation();
                mLottieSpeedup.setVisibility(View.VISIBLE);
                mTvSpeedup.setVisibility(View.VISIBLE);
                // Static fields of WifiOptimizeActivity carry the last result, and a percent of 0
                // or less falls back to the generic text.
                if (WifiOptimizeActivity.resultShown && WifiOptimizeActivity.optimizePercent>0) {
                    mTvSpeedup.setText(getString(R.string.wifi_speedup_already, WifiOptimizeActivity.optimizePercent+"%"));
                } else {
                    mTvSpeedup.setText(R.string.wifi_speedup_available);
                }
                mBtnSpeedupOrOpen.setVisibility(View.VISIBLE);
                mBtnSpeedupOrOpen.setText(R.string.wifi_speedup_now);

                mTvStrengthTitle.setVisibility(View.VISIBLE);
                mStrengthStatusLay.setVisibility(View.VISIBLE);

                int dbm = currentWifi.level();
                // signal strength in dBm mapped linearly onto 0..100%
                int minDbm = -100,maxDbm = -55;

                // Example: -70 dBm gives 100 * 30 / 45 = 66 after integer division; -100 or weaker
                // shows 0%, and -55 or stronger shows 100%.
                if (dbm <= minDbm) {mTvStrengthTitle.setText("0%");}
                else if (dbm >= maxDbm) {mTvStrengthTitle.setText("100%");}
                else {int percent = 100 *(dbm-(minDbm))/ (maxDbm-minDbm) ;mTvStrengthTitle.setText(percent+"%");}

                root.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Only called from the connected branch, where currentWifi is non-null. Above -55 dBm the
     * level is 5; otherwise it is (dBm + 100) * 4 / 45. So -60 gives 160 / 45 = 3, -70 gives 120 /
     * 45 = 2, and exactly -55 gives 4. At -78 or weaker the result is 1, 0 or below, and all of
     * these fall to the first icon.
     */
    private int getSignalIconRes() {
        int level;
        if (currentWifi.level() > -55) {
            level = 5;
        } else {
            level = (currentWifi.level() + 100) * 4 / 45;
        }
        switch (level) {
            case 0:
            case 1:
            default: {
                return R.drawable.img_home_wifi_001;
            }
            case 2: {
                return R.drawable.img_home_wifi_002;
            }
            case 3: {
                return R.drawable.img_home_wifi_003;
            }
            case 4:
            case 5: {
                return R.drawable.img_home_wifi_004;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The widget add is armed only when the last optimize-finish event was checked and the
        // widget was not updated today. optimizeFinished is then cleared so later resumes do not
        // re-arm it.
        if (optimizeFinished && isWidgetUpdateDue()) {
            optimizeFinished=false;
            widgetUpdatePending=true;
        }
        // Posted on every resume, even when nothing is pending; the task itself checks the flag.
        ThreadUtils.postDelayed(widgetUpdateTask,500);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiOptimizeFinish(CheckState event) {
        // An unchecked event clears the flag, so an earlier checked event no longer arms the
        // widget on resume.
        optimizeFinished = event.checked;
        refreshStatusView();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        EventBusHelper.register(this);
        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
        // The fragment itself is the lifecycle owner, so delivery follows the fragment's lifecycle
        // rather than its view's.
        viewModel.connectedWifi.observe(this, new Observer<WifiNetwork>() {
            @Override
            public void onChanged(WifiNetwork wifiNetwork) {
                currentWifi = wifiNetwork;
                syncCurrentWifi();
                refreshStatusView();
            }
        });
        viewModel.wifiState.observe(this, new Observer<State>() {
            @Override
            public void onChanged(State wifiState) {
                WifiStatusFragment.this.wifiState = wifiState;
                refreshStatusView();
                if (WifiStatusFragment.this.wifiState == State.DISABLED) {
                    EventTracker.track("wifi_off").send();
                } else if (WifiStatusFragment.this.wifiState == State.ENABLED) {
                    EventTracker.track("wifi_on").send();
                }
            }
        });
        viewModel.wifiList.observe(this, new Observer<List<WifiNetwork>>() {
            @Override
            public void onChanged(List<WifiNetwork> wifiNetworks) {
                wifiList = wifiNetworks;
                syncCurrentWifi();
                refreshStatusView();
            }
        });
    }

    /**
     * The shared permission gate for opening Wi-Fi and optimizing: the action runs on grant, and
     * otherwise a toast asks for location access.
     */
    private void requestLocationThen(Runnable action) {
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            action.run();
                        } else {
                            ToastUtils.show("App需要授予定位权限扫描附近WiFi!");
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_status;
    }

}

/*
 * Runs the main cleaner screen from the activity-scoped JunkCleanViewModel, showing the scanned
 * rubbish size and switching one button between scan and clean. When the view is made, it observes
 * sizeText, results and currentGroup. 500 ms later it hides the button, clears the view model
 * state and loops the Lottie animation until results arrive. CleanEvents from EventBus start or
 * stop the scan. A button tap either requests storage permission and returns to the scanning
 * state, or opens the clean screen and may mark a once-a-day widget update that runs 500 ms after
 * the next resume.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import sdk.core.feature.helper.WidgetHelper;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.JunkCleanViewModel;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.CleanEvent;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import tp.almighty.wifimaster.R;

public class MainCleanerFragment extends BaseFragment {
    @BindView(R.id.tv_rubbish_size)
    TextView mTvRubbishSize;

    @BindView(R.id.tv_rubbish_detail)
    TextView mTvRubbishDetail;

    @BindView(R.id.vs_finger_guide)
    ViewStub mFingerGuideVs;

    @BindView(R.id.tv_one_key_clean)
    TextView mTvOneKeyClean;

    /**
     * Read from SharedPrefs in initView. While it is false, the finger guide is shown after the
     * button grows in. The first clean tap sets it to true and stores it.
     */
    private boolean hasUsedOneKeyClean;
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;
    private JunkCleanViewModel viewModel;

    /**
     * Set when results arrive and cleared by hideOneKeyClean. While it is false, currentGroup
     * updates show which app is being scanned, so they cannot overwrite the result texts once
     * results are in.
     */
    private boolean rubbishLoaded = false;
    /**
     * Set by a clean tap when the widget has not been updated today. widgetUpdateTask consumes it.
     */
    private boolean widgetUpdatePending = false;
    private Handler handler = new Handler();
    /**
     * Posted 500 ms after each resume. If the fragment is no longer resumed by then, the flag
     * stays set and the next resume tries again. Clearing the flag after addWidget limits it to
     * one add per marking tap.
     */
    private Runnable widgetUpdateTask = () -> {
        if (widgetUpdatePending && isResumed()) {
            WidgetHelper.getInstance().addWidget(requireContext(), true);
            widgetUpdatePending = false;
        }
    };

    /**
     * Reads the stored time under sp_key_auto_widget_time, which is 0 when never written, and asks
     * TimeUtils.isToday about it.
     */
    private boolean isWidgetUpdateNeeded() {
        long lastWidgetUpdateTime = SharedPrefs.getInstance("cleaner_cache").getLong("sp_key_auto_widget_time", 0L);
        return !TimeUtils.isToday(lastWidgetUpdateTime);
    }

    /**
     * Returns early once unbind has nulled the views. Resetting rubbishLoaded makes scan-progress
     * text show again until the next results.
     */
    private void hideOneKeyClean() {
        if (mTvOneKeyClean == null) return;
        rubbishLoaded = false;
        viewModel.clearState();
        ViewCompat.animate(mTvOneKeyClean).scaleX(0).scaleY(0).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
        mTvOneKeyClean.setVisibility(View.INVISIBLE);
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mLottieAnimationView.playAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_cleaner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so CleanEvents still arrive while the
        // view is gone. updateRubbish only touches the view model.
        EventBusHelper.register(this);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_one_key_clean)
    public void onOneKeyClick() {
        if (FileOpenUtils.isFastDoubleClick()) return;
        // The label picks the branch. It reads main_one_key_scan only after results showed nothing
        // remaining. A tap then asks for storage permission, and a grant returns to the scanning
        // state. A denial does nothing. Any other label opens the clean screen.
        if (mTvOneKeyClean.getText().equals(getString(R.string.main_one_key_scan))) {
            addDisposable(new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        hideOneKeyClean();
                    }
                }
            }));
            return;
        }
        EventTracker.track("click_main_rubbish_clean").send();
        FragmentNavigator.getInstance().showRubbishFragment(true);
        // The first clean tap stores the flag and hides the finger guide, so the guide never
        // returns.
        if (!hasUsedOneKeyClean) {
            hasUsedOneKeyClean = true;
            SharedPrefs.getInstance("cleaner_cache").put("sp_key_has_used_one_key_clean", true);
            if (mFingerGuideVs != null) mFingerGuideVs.setVisibility(View.GONE);
        }

        // Only marks the update. widgetUpdateTask adds the widget after the fragment resumes
        // again.
        if (isWidgetUpdateNeeded()) {
            widgetUpdatePending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(widgetUpdateTask, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a hide still pending from initView, so it cannot run on a destroyed fragment.
        ThreadUtils.cancel(hideButtonTask);
        EventBusHelper.unregister(this);
    }

    @OnClick(R.id.tv_rubbish_detail)
    public void onRubbishDetailClick() {
        EventTracker.track("click_main_rubbish_detail").send();
        FragmentNavigator.getInstance().showDetailFragment();
    }

    @Subscribe
    public void updateRubbish(final CleanEvent event) {
        // Code 258 starts a scan and 259 stops it; any other code is ignored.
        if (event.getCode() == 258) {
            viewModel.startScan();
            return;
        }
        if (event.getCode() == 259) {
            viewModel.stopScan();
        }
    }

    /**
     * Used only to choose the text shown when nothing remains.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        viewModel = ViewModelProviders.of(getActivity()).get(JunkCleanViewModel.class);

        hasUsedOneKeyClean = SharedPrefs.getInstance("cleaner_cache").getBoolean("sp_key_has_used_one_key_clean", false);
        // Observed with the view's lifecycle, so it ends with the view and a new view observes
        // again.
        viewModel.sizeText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String text) {
                if (mTvRubbishSize != null) {
                    mTvRubbishSize.setVisibility(View.VISIBLE);
                    mTvRubbishSize.setText(text);
                }
            }
        });

        viewModel.results.observe(getViewLifecycleOwner(), new Observer<List<RubbishResult>>() {
            @Override
            public void onChanged(List<RubbishResult> results) {
                // With zero remaining, the detail link hides, the size line shows a done text or a
                // missing-permission text depending on storage permission, and the button becomes
                // the scan button. Otherwise the button offers clean and the detail link appears.
                rubbishLoaded = true;
                if (viewModel.getRemainingCount() == 0L) {
                    mTvRubbishDetail.setVisibility(View.INVISIBLE);
                    mTvOneKeyClean.setVisibility(View.VISIBLE);
                    mTvRubbishSize.setText(hasStoragePermission() ?  "清理完成" : "缺乏权限");
                    mTvOneKeyClean.setText(getString(R.string.main_one_key_scan));
                } else {
                    mTvOneKeyClean.setText(getString(R.string.main_one_key_clean));
                    mTvOneKeyClean.setVisibility(View.VISIBLE);
                    mTvRubbishDetail.setVisibility(View.VISIBLE);
                    mTvRubbishDetail.setText(getString(R.string.main_cleaner_detail));
                }
                // The button is set to scale 0 before each result, so it always grows in over 300
                // ms from whatever state it was left in.
                mTvOneKeyClean.setScaleX(0);
                mTvOneKeyClean.setScaleY(0);

                ViewCompat.animate(mTvOneKeyClean)
                        .scaleX(1).scaleY(1).setDuration(300).setInterpolator(new AccelerateInterpolator()).setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                // The guide appears only after the grow-in ends, and only until
                                // the first clean tap.
                                if (!hasUsedOneKeyClean) {
                                    if (mFingerGuideVs != null) mFingerGuideVs.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        }).start();

            }
        });

        viewModel.currentGroup.observe(getViewLifecycleOwner(), new Observer<RubbishGroup>() {
            @Override
            public void onChanged(RubbishGroup group) {
                // Shows the app currently being scanned only while no results have arrived since
                // the last reset.
                if (!rubbishLoaded) {
                    mTvRubbishDetail.setVisibility(View.VISIBLE);
                    mTvRubbishDetail.setText(getString(R.string.main_cleaner_scanning, group.getAppName()));
                }
            }
        });

        // Runs 500 ms after every view creation. The isRemoving check in hideButtonTask skips it
        // while the fragment is being removed.
        ThreadUtils.postDelayed(hideButtonTask, 500);
    }

    private Runnable hideButtonTask = new Runnable() {
        @Override
        public void run() {
            if (!isRemoving()) {
                hideOneKeyClean();
            }
        }
    };
}

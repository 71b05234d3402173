package com.lanlevio.wifimaster.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.model.AppItem;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.fragment.CoolingScanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.viewmodel.AccelerateViewModel;
import com.lib.common.anim.SimpleAnimatorListener;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tp.almighty.wifimaster.R;

/**
 * 手机降温：shows the battery temperature, scans for the apps heating the phone
 * (CoolingScanResultFragment lists them), closes their background processes while the cooling
 * animation plays, and ends on the result page. With autoCooling the list's button presses itself.
 */
public class CoolingActivity extends BaseActivity {

    private static final String KEY_AUTO_COOLING = "key_auto_cooling";

    /**
     * A context that is not an activity (the notification's receiver) opens the screen in a new
     * task.
     */
    public static void start(Context context, boolean autoCooling) {
        Intent intent = new Intent(context, CoolingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_AUTO_COOLING, autoCooling);
        context.startActivity(intent);
    }

    private TextView mTvStatus;
    private LottieAnimationView mLottieCooling;
    /**
     * The same view model as the speed-up screen. scanApps fills appList, and accelerate reports
     * progress.
     */
    private AccelerateViewModel viewModel;
    /**
     * A copy of the scanned apps: the list fragment empties the shared list when its button is
     * pressed.
     */
    private List<AppItem> coolingApps;
    /**
     * Set when cooling starts and never cleared, so startCooling runs at most once per screen.
     */
    private boolean cooling;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooling;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        super.initFields(savedInstanceState);
        mTvStatus = findViewById(R.id.tv_status);
        mLottieCooling = findViewById(R.id.lottie_cooling);
        ((CommonHeaderView) findViewById(R.id.tool_bar)).setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        // The sticky battery broadcast carries the temperature in tenths of a degree; without it
        // the line stays empty.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // An extra of 352 gives 35.2. A missing extra gives 0.0.
            float temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            ((TextView) findViewById(R.id.tv_temperature)).setText(getString(R.string.cooling_temperature, temperature));
        }
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AccelerateViewModel.class);
        viewModel.appList.observe(this, list -> {
            // Only the first list is used. Later deliveries are ignored, so the list fragment is
            // made once and the copy stays as scanned.
            if (coolingApps != null) {
                return;
            }
            coolingApps = new ArrayList<>(list);
            mTvStatus.setText(getString(R.string.cooling_app_count, list.size()));
            CoolingScanResultFragment fragment = new CoolingScanResultFragment();
            Bundle args = new Bundle();
            // false when the screen was opened without the extra.
            args.putBoolean("args_auto_cooling", getIntent().getBooleanExtra(KEY_AUTO_COOLING, false));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .commitAllowingStateLoss();
        });
        // The list fragment posts 0 once its rows have slid away; the counts of the closing that
        // follows are not shown.
        viewModel.progress.observe(this, left -> {
            // The flag keeps a later 0, from the closing itself, from starting the cooling a
            // second time.
            if (left == 0 && !cooling) {
                startCooling();
            }
        });
        viewModel.scanApps();
    }

    private void startCooling() {
        cooling = true;
        mTvStatus.setText(R.string.cooling_cooling);
        // The closing runs alongside the animation. The result page waits for the animation's end,
        // not for the closing.
        viewModel.accelerate(coolingApps);
        mLottieCooling.setVisibility(View.VISIBLE);
        mLottieCooling.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showResultPage();
            }
        });
        mLottieCooling.playAnimation();
    }

    private void showResultPage() {
        mLottieCooling.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.GONE);
        // The platform gives no temperature right after the cooling, so the drop is a random
        // 1 to 3 degrees.
        int drop = new Random().nextInt(3) + 1;
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(
                getString(R.string.cooling_result_title, drop),
                getString(R.string.cooling_result_subtitle, coolingApps.size()),
                AdScene.NATIVE_COOLING);
        // Replacing the list ends it, and its onDestroy tells the main screen the job is done.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }
}

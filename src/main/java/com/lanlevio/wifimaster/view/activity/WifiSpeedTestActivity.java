/*
 * Runs two timed tests: initFields starts the download test and posts startUpload PHASE_MS later.
 * startUpload stops the tests, resets the dial, starts the upload test and posts finishTests,
 * which stops everything after another PHASE_MS, about 16 s in all. Speeds come back through the
 * view model's LiveData, and showSpeed writes each one to its label and the dial. onDestroy
 * removes whichever runnable is still pending.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.view.widget.WifiSpeedLayout;
import com.lanlevio.wifimaster.viewmodel.SpeedTestViewModel;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileSizeFormatter;

import tp.almighty.wifimaster.R;

/**
 * 网络测速界面: the download test runs for PHASE_MS, then the upload test for PHASE_MS. The dial
 * follows the running test; each speed is shown as text, a failed test as speed_test_failed.
 */
public class WifiSpeedTestActivity extends BaseActivity {

    /**
     * Each phase lasts this long, 8 s.
     */
    static final long PHASE_MS = 8000;

    /**
     * From a context that is not an activity (the notification) the screen needs a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedTestActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.speed_layout)
    WifiSpeedLayout mSpeedLayout;
    @BindView(R.id.tv_download_speed)
    TextView mTvDownloadSpeed;
    @BindView(R.id.tv_upload_speed)
    TextView mTvUploadSpeed;

    private SpeedTestViewModel viewModel;
    /**
     * The main looper makes both runnables run on the UI thread, where they touch mSpeedLayout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable startUpload = new Runnable() {
        @Override
        public void run() {
            // The download test is stopped before the upload starts so the two never overlap. The
            // reset sets the dial back to zero for the new phase.
            viewModel.stopTests();
            mSpeedLayout.reset();
            viewModel.startUploadTest();
            handler.postDelayed(finishTests, PHASE_MS);
        }
    };

    private final Runnable finishTests = new Runnable() {
        @Override
        public void run() {
            // This stops the upload test after its phase. The labels keep their last values.
            viewModel.stopTests();
        }
    };

    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_speed_test;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        super.initFields(savedInstanceState);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                super.onLeftIconClick(view);
                finish();
            }
        });
        // Both labels show the waiting text until the first value for that test arrives.
        mTvDownloadSpeed.setText(getString(R.string.speed_test_download, getString(R.string.speed_test_waiting)));
        mTvUploadSpeed.setText(getString(R.string.speed_test_upload, getString(R.string.speed_test_waiting)));
        // ViewModelProvider scopes the instance to this activity.
        viewModel = new ViewModelProvider(this).get(SpeedTestViewModel.class);
        // observe with this activity delivers values only while it is at least started, and
        // removes the observer when it is destroyed.
        viewModel.downloadSpeed.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long speed) {
                showSpeed(mTvDownloadSpeed, R.string.speed_test_download, speed);
            }
        });
        viewModel.uploadSpeed.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long speed) {
                showSpeed(mTvUploadSpeed, R.string.speed_test_upload, speed);
            }
        });
        viewModel.startDownloadTest();
        handler.postDelayed(startUpload, PHASE_MS);
    }

    /**
     * -1 is the view model's mark for a failed test.
     */
    private void showSpeed(TextView view, int labelRes, long speed) {
        // Any negative value counts as a failure, not only -1.
        if (speed < 0) {
            view.setText(getString(labelRes, getString(R.string.speed_test_failed)));
            // After a failure the dial is reset, so it no longer shows the last good speed.
            mSpeedLayout.reset();
        } else {
            // The speed is formatted by FileSizeFormatter, wrapped by speed_test_value, and then
            // placed into the label string.
            view.setText(getString(labelRes, getString(R.string.speed_test_value, FileSizeFormatter.format(speed))));
            mSpeedLayout.setSpeed(speed);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing both runnables keeps a pending phase from reaching the view model and views
        // once the screen is gone.
        handler.removeCallbacks(startUpload);
        handler.removeCallbacks(finishTests);
        super.onDestroy();
    }
}

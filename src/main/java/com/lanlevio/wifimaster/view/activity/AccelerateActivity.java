package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.model.AppItem;
import com.lanlevio.wifimaster.view.adapter.AppListAdapter;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.viewmodel.AccelerateViewModel;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * 手机加速：lists the user apps that may run in the background, closes the chosen ones and shows
 * the result page. With autoStart (the notification's button) the speed-up starts as soon as the
 * list is ready, on all apps.
 */
public class AccelerateActivity extends BaseActivity {

    /**
     * The same key is used by start and startFromContext. A missing extra reads as false.
     */
    private static final String KEY_AUTO_START = "key_auto_start";

    /**
     * Starting from an activity needs no new-task flag.
     */
    public static void start(Activity activity, boolean autoStart) {
        Intent intent = new Intent(activity, AccelerateActivity.class);
        intent.putExtra(KEY_AUTO_START, autoStart);
        activity.startActivity(intent);
    }

    /**
     * For callers outside an activity (the notification's receiver), so the screen opens in a new
     * task.
     */
    public static void startFromContext(Context context, boolean autoStart) {
        Intent intent = new Intent(context, AccelerateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_AUTO_START, autoStart);
        context.startActivity(intent);
    }

    private View mLayApps;
    private TextView mTvAppCount;
    private TextView mBtnAccelerate;
    private AppListAdapter adapter;
    /**
     * The adapter is built on this list. It is only ever refilled in place and never reassigned.
     */
    private final List<AppItem> apps = new ArrayList<>();
    private AccelerateViewModel viewModel;
    private boolean autoStart;
    /**
     * The number of apps being closed, set when the speed-up starts.
     */
    private int closedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accelerate;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        super.initFields(savedInstanceState);
        // Defaults to false, so a plain start waits for the user's tap.
        autoStart = getIntent().getBooleanExtra(KEY_AUTO_START, false);
        mLayApps = findViewById(R.id.lay_apps);
        mTvAppCount = findViewById(R.id.tv_app_count);
        mBtnAccelerate = findViewById(R.id.btn_accelerate);
        ((CommonHeaderView) findViewById(R.id.tool_bar)).setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppListAdapter(this, R.layout.item_installed_app, apps, true);
        // A tap on a row adds the app to the speed-up or takes it out.
        adapter.setOnItemClickListener((position, item) -> {
            item.selected = !item.selected;
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        mBtnAccelerate.setOnClickListener(v -> startAccelerate());
        // Stays disabled until the list is ready.
        mBtnAccelerate.setEnabled(false);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AccelerateViewModel.class);
        // Each delivery refills the list and re-enables the button. With autoStart it also starts
        // the speed-up at once, so the button is never pressed by hand.
        viewModel.appList.observe(this, list -> {
            apps.clear();
            apps.addAll(list);
            adapter.notifyDataSetChanged();
            mTvAppCount.setText(getString(R.string.accelerate_app_count, list.size()));
            mBtnAccelerate.setEnabled(true);
            if (autoStart) {
                startAccelerate();
            }
        });
        // left is the number of apps still to close. At 0 the list gives way to the result page;
        // any other count is shown on the button.
        viewModel.progress.observe(this, left -> {
            if (left == 0) {
                showResultPage();
            } else {
                mBtnAccelerate.setText(getString(R.string.accelerate_progress, left));
            }
        });
        viewModel.scanApps();
    }

    /**
     * The selected count is taken from the rows at this moment. Taps after this point do not
     * change the result title.
     */
    private void startAccelerate() {
        // Runs once: the button stays disabled from here on.
        mBtnAccelerate.setEnabled(false);
        closedCount = 0;
        for (AppItem item : apps) {
            if (item.selected) {
                closedCount++;
            }
        }
        viewModel.accelerate(apps);
    }

    private void showResultPage() {
        // The app list is hidden, so only the result fragment in fl_result remains on screen.
        mLayApps.setVisibility(View.GONE);
        // With no app selected, the title is the one without a count.
        String title = closedCount > 0
                ? getString(R.string.accelerate_result_title, closedCount)
                : getString(R.string.accelerate_result_title_2);
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(title,
                getString(R.string.accelerate_result_subtitle), AdScene.NATIVE_ACCELERATE);
        // commitAllowingStateLoss, as in NetOptimizeActivity: the work may end after the state
        // was saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
    }
}

package com.lanlevio.wifimaster.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.JunkCleanViewModel;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.view.adapter.RubbishAdapter;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.view.widget.SectionDividerDecoration;
import com.lib.common.base.BaseFragment;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Shows the scanned rubbish list from the activity-scoped JunkCleanViewModel, so it reads the same
 * results as the main cleaner screen.
 */
public class AppRubbishDetailFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tool_bar)
    CommonHeaderView mCommonHeaderView;
    @BindView(R.id.tv_clean)
    TextView mTvClean;

    private RubbishAdapter adapter;
    JunkCleanViewModel viewModel;

    @OnClick(R.id.tv_clean)
    public void onClean() {
        EventTracker.track("click_rubbish_clean_btn").send();
        // Opens the rubbish screen with false, while the main screen's one-key button passes true.
        FragmentNavigator.getInstance().showRubbishFragment(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_rubbish_detail;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        com.jaeger.library.StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, mCommonHeaderView);
        // Scoped to the activity, not the fragment, so scan results survive moving between this
        // screen and the main cleaner screen.
        viewModel = ViewModelProviders.of(getActivity()).get(JunkCleanViewModel.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);
        // A view made again after a back press gets its own adapter.
        adapter = null;
        viewModel.results.observe(getViewLifecycleOwner(), new Observer<List<RubbishResult>>() {
            @Override
            public void onChanged(List<RubbishResult> results) {
                // The adapter and the divider decoration are built once per view from the first
                // list. Later emissions only call notifyDataSetChanged, so both keep the list
                // object they were first given.
                if (adapter == null) {
                    // If the views are already unbound, setup is skipped and adapter stays null,
                    // so the next emission tries again.
                    if (mRecyclerView != null) {
                        mRecyclerView.addItemDecoration(new SectionDividerDecoration(results));
                        adapter = new RubbishAdapter(getContext(), results);
                        mRecyclerView.setAdapter(adapter);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                FragmentNavigator.getInstance().goBack();
            }
        });
        EventTracker.track("show_rubbish_clean_detail").send();
    }
}

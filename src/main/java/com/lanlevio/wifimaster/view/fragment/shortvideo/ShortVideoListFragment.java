/*
 * Lists scanned short videos by group and lets the user pick which to delete. Groups arrive from
 * the activity-scoped CleanViewModel; each update selects everything and, if the total size is
 * nonzero, builds a ShortVideoAdapter in a three-column grid. The select-all checkbox, the
 * adapter's selection callbacks and the clean button text stay in step through updateSizeText and
 * setAllChecked. The clean button hands off to ShortVideoCleanActivity.
 */
package com.lanlevio.wifimaster.view.fragment.shortvideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.CleanViewModel;
import com.lanlevio.wifimaster.rubbish.model.RubbishCategory;
import com.lanlevio.wifimaster.view.activity.ShortVideoCleanActivity;
import com.lanlevio.wifimaster.view.adapter.ShortVideoAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.kwad.sdk.R;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 短视频扫描list
 */
public class ShortVideoListFragment extends BaseFragment implements ShortVideoAdapter.Listener {

    @BindView(tp.almighty.wifimaster.R.id.rcv)
    RecyclerView mRecyclerView;

    @BindView(R.id.checkbox)
    CheckBox mCBAllCheck;

    @BindView(tp.almighty.wifimaster.R.id.tv_clean)
    TextView mTvClean;

    /**
     * Null until a group update with a nonzero total arrives, so both click handlers do nothing
     * before then.
     */
    private ShortVideoAdapter adapter;

    public static ShortVideoListFragment newInstance() {
        return new ShortVideoListFragment();
    }

    @OnClick(tp.almighty.wifimaster.R.id.tv_clean)
    public void onClean() {
        if (adapter != null) {
            // With no selection only a toast appears; otherwise the click is tracked and the
            // activity adds the clean fragment.
            if (adapter.hasSelection()) {
                EventTracker.track("click_video_clean_btn").send();
                startCleanActivity();
            } else {
                ToastUtils.show(getString(tp.almighty.wifimaster.R.string.video_delete_no_select_tips));
            }

        }
    }

    private void startCleanActivity() {
        ((ShortVideoCleanActivity) getActivity()).addCleanFragment();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        CleanViewModel model = new ViewModelProvider(getActivity()).get(CleanViewModel.class);
        model.groups.observe(this, new Observer<List<RubbishCategory>>() {
            @Override
            public void onChanged(List<RubbishCategory> groups) {
                long totalSize = 0;

                // Example: groups of 30 MB and 20 MB give 50 MB for the button text, and every
                // group is marked checked whatever its size.
                for (RubbishCategory group : groups) {
                    totalSize += group.getTotalSize();
                    group.setChecked(true);
                }
                // An empty list or all-zero sizes leave the adapter unset and the button text
                // unchanged. Each nonzero update replaces the adapter with a new one.
                if (totalSize != 0) {
                    setAllChecked(true);
                    updateSizeText(totalSize);
                    setupAdapter(groups);
                }

            }
        });

        mCBAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.selectAll(mCBAllCheck.isChecked());
                    // Unchecking clears the selection, so the text shows 0 without asking the
                    // adapter.
                    updateSizeText(mCBAllCheck.isChecked() ? adapter.getSelectedSize() : 0);
                }
            }
        });
    }

    private void setupAdapter(List<RubbishCategory> groups) {
        adapter = new ShortVideoAdapter(getActivity(), groups);
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 3, adapter);
        // No item animator is set, so check-state changes redraw without animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void updateSizeText(long totalSize) {
        mTvClean.setText(getString(tp.almighty.wifimaster.R.string.cleaner_delete_size, FileSizeFormatter.format(totalSize)));
    }

    private void setAllChecked(boolean checked) {
        mCBAllCheck.setChecked(checked);
    }

    /**
     * Called by the adapter when the selection changes; it keeps the button text and the
     * select-all box in step.
     */
    @Override
    public void onSelectionChanged(boolean allSelected, long totalSize) {
        updateSizeText(totalSize);
        setAllChecked(allSelected);
    }

    @Override
    public void openVideo(String videoPath) {
        FileOpenUtils.openFile(getActivity(), new File(videoPath), "video/mp4", ".fileprovider");
    }

    @Override
    protected int getLayoutId() {
        return tp.almighty.wifimaster.R.layout.fragment_short_video_list;
    }
}

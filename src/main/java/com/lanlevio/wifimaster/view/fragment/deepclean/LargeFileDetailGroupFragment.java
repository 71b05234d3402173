package com.lanlevio.wifimaster.view.fragment.deepclean;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.view.adapter.CleanDetailSelectAdapter;
import com.lanlevio.wifimaster.view.adapter.GroupedCleanAdapter;
import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lib.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import tp.almighty.wifimaster.R;

/**
 * One kind of large files (a page of the deep clean's large-file pager), as a checkable list.
 */
public class LargeFileDetailGroupFragment extends BaseFragment {

    /**
     * Only the title goes into the arguments. A recreated fragment uses it to find its group
     * again.
     */
    private static final String ARG_TITLE = "arg_title";

    private CleanGroup group;

    public static Fragment newInstance(CleanGroup group) {
        LargeFileDetailGroupFragment fragment = new LargeFileDetailGroupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, group.getTitle());
        fragment.setArguments(args);
        // The group is kept only in this field, and the field does not survive recreation.
        // initView looks the group up by title when the field is null.
        fragment.group = group;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail_list;
    }

    @Override
    protected void initView(View view) {
        if (group == null) {
            // Recreated by the pager after the activity was: the group is the view model's.
            CleanSelectViewModel viewModel = new ViewModelProvider(requireActivity()).get(CleanSelectViewModel.class);
            for (int i = 0; i < viewModel.getCount(); i++) {
                // Every group is compared. If two share a title, the last match is kept.
                if (viewModel.getGroup(i).getTitle().equals(requireArguments().getString(ARG_TITLE))) {
                    group = viewModel.getGroup(i);
                }
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Large videos (with the play overlay) and pictures (opened in the photo viewer) are listed
        // as a media group; the other kinds as a plain checkable list.
        int mediaType = group.getTitle().equals(getString(R.string.deep_clean_large_video)) ? 7
                : group.getTitle().equals(getString(R.string.deep_clean_large_image)) ? 9 : 0;
        if (mediaType != 0) {
            // The media adapter takes a list of groups, so this page hands it a one-element list
            // of its own group.
            recyclerView.setAdapter(new GroupedCleanAdapter(requireActivity(), mediaType, new ArrayList<>(Collections.singletonList(group))));
        } else {
            recyclerView.setAdapter(new CleanDetailSelectAdapter(requireActivity(), group.getItems()));
        }
    }
}

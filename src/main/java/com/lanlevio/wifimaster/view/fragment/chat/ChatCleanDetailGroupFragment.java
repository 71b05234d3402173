/*
 * Shows one chat-clean section as a three-column grid through CleanVideoImageAdapter. newInstance
 * saves category, mode and section id in the arguments and also keeps the section object in a
 * field. A recreated fragment loses that field, so initView looks the section up by id in the
 * activity-scoped ChatCleanViewModel. The mode argument and the section's id and items go to the
 * adapter.
 */
package com.lanlevio.wifimaster.view.fragment.chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.rubbish.model.CleanSection;
import com.lanlevio.wifimaster.view.adapter.CleanVideoImageAdapter;
import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lib.common.base.BaseFragment;

import tp.almighty.wifimaster.R;

/**
 * One section of a chat app's files as a thumbnail grid, with the media type (mode) deciding the
 * play badge and the photo viewer.
 */
public class ChatCleanDetailGroupFragment extends BaseFragment {

    private static final String ARG_CATEGORY = "arg_category";
    private static final String ARG_MODE = "arg_mode";
    private static final String ARG_SECTION = "arg_section";

    /**
     * Not saved with the fragment, so it is null after the system recreates it.
     */
    private CleanSection group;

    public static Fragment newInstance(int category, int mode, CleanSection group) {
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY, category);
        args.putInt(ARG_MODE, mode);
        // Only the id is saved, as the key that initView passes to findSection.
        args.putInt(ARG_SECTION, group.getId());
        ChatCleanDetailGroupFragment fragment = new ChatCleanDetailGroupFragment();
        fragment.setArguments(args);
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
            // Recreated by the pager after the activity was: the section is the view model's.
            group = ViewModelProviders.of(requireActivity()).get(ChatCleanViewModel.class).findSection(requireArguments().getInt(ARG_SECTION));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Three columns; each cell takes one span.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new CleanVideoImageAdapter(requireActivity(), requireArguments().getInt(ARG_MODE),
                group.getId(), group.getItems()));
    }
}

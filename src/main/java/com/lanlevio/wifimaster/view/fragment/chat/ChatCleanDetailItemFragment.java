/*
 * Tab content for one chat-clean section, looked up by clean type in the activity-scoped
 * ChatCleanViewModel. Image and video sections become a three-column grid of day groups built by
 * groupByDay, with each day header spanning the full row. Other sections use a plain list through
 * CleanCategoryAdapter. The check-all icon toggles a local flag and updates its icon. It then
 * tells the view model to check every item of this section and posts the new value on
 * selectAllSignal.
 */
package com.lanlevio.wifimaster.view.fragment.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lanlevio.wifimaster.data.chat.ChatProxy;
import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.rubbish.model.CleanSection;
import com.lanlevio.wifimaster.view.adapter.CleanCategoryAdapter;
import com.lanlevio.wifimaster.view.adapter.CleanDetailMediaAdapter;
import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lib.common.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tp.almighty.wifimaster.R;

/**
 * One section of a chat app's files (a tab of the chat clean): images and videos as a grid
 * grouped by day, the other kinds as a list; the check mark on top checks the whole section.
 */
public class ChatCleanDetailItemFragment extends BaseFragment {

    private static final String ARG_CATEGORY = "arg_category";
    private static final String ARG_CLEAN_TYPE = "arg_clean_type";

    /**
     * Starts false and flips on each tap of the check-all icon. It is not derived from the items,
     * so it only follows this button's own taps.
     */
    private boolean allChecked;

    public static Fragment newInstance(int category, int cleanType) {
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY, category);
        args.putInt(ARG_CLEAN_TYPE, cleanType);
        ChatCleanDetailItemFragment fragment = new ChatCleanDetailItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_clean_detail;
    }

    @Override
    protected void initView(View view) {
        final int cleanType = requireArguments().getInt(ARG_CLEAN_TYPE);
        // Shares the activity's view model with sibling tabs, so checks made here are visible to
        // them.
        final ChatCleanViewModel viewModel = ViewModelProviders.of(requireActivity()).get(ChatCleanViewModel.class);
        CleanSection section = viewModel.findSection(cleanType);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Only these two section types get the day-grouped grid; any other value falls through to
        // the list.
        if (cleanType == ChatProxy.SECTION_IMAGE || cleanType == ChatProxy.SECTION_VIDEO) {
            final CleanDetailMediaAdapter adapter = new CleanDetailMediaAdapter(requireActivity(), cleanType, cleanType, groupByDay(section.getItems()));
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take all 3 spans so each day title sits on its own row; items take
                    // 1, giving three per row.
                    return adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER ? 3 : 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new CleanCategoryAdapter(requireActivity(), cleanType, section.getItems()));
        }
        final ImageView checkAll = view.findViewById(R.id.iv_check_all);
        checkAll.setOnClickListener(v -> {
            // Flipped first so the icon, the view model and the signal all receive the new value.
            allChecked = !allChecked;
            checkAll.setImageResource(allChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
            viewModel.checkAll(cleanType, allChecked);
            // setValue must run on the main thread, which holds inside this click handler.
            viewModel.selectAllSignal.setValue(allChecked);
        });
    }

    /** Newest day first; every day starts expanded. */
    private static List<CleanGroup> groupByDay(List<FileItem> items) {
        // Day keys use the default locale and time zone, so files group by the local calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Sorts a copy, so the section's own list keeps its order.
        List<FileItem> sorted = new ArrayList<>(items);
        // b is compared before a, giving newest first. lastModified returns 0 for a missing file,
        // so such files sort last and fall under the day of time 0.
        sorted.sort((a, b) -> Long.compare(new java.io.File(b.getPath()).lastModified(), new java.io.File(a.getPath()).lastModified()));
        // LinkedHashMap keeps days in first-seen order, which after the sort is newest day first.
        // Within a day, items stay newest first.
        Map<String, List<FileItem>> days = new LinkedHashMap<>();
        for (FileItem item : sorted) {
            String day = format.format(new Date(new java.io.File(item.getPath()).lastModified()));
            List<FileItem> list = days.get(day);
            if (list == null) {
                list = new ArrayList<>();
                days.put(day, list);
            }
            list.add(item);
        }
        List<CleanGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<FileItem>> entry : days.entrySet()) {
            CleanGroup group = new CleanGroup(entry.getKey(), entry.getValue());
            // Every day starts expanded, so the grid shows all items at once.
            group.setExpanded(true);
            groups.add(group);
        }
        return groups;
    }
}

/*
 * Two-level list over the one-key scan results. Each RubbishResult is a section whose header shows
 * its title and total size. Each of its RubbishGroup entries is a child row with icon, app name,
 * size and check mark. Tapping a row flips that entry's checked flag in place and redraws its
 * section; no group has a footer.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.utils.FileSizeFormatter;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * The junk found by the one-key scan: a section per kind of junk with its size, and a row per
 * app that the user checks for cleaning.
 */
public class RubbishAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, not copied. Any change the caller makes to the list needs a notify call
     * before it shows.
     */
    private final List<RubbishResult> results;

    public RubbishAdapter(Context context, List<RubbishResult> results) {
        super(context);
        this.results = results;
    }

    @Override
    public int getGroupCount() {
        return results.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The row count is the size of that result's group list; an empty list gives a header with
        // no rows.
        return results.get(groupPosition).getGroups().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_rubbish_section;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_rubbish_group;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        RubbishResult result = results.get(groupPosition);
        holder.setText(R.id.tv_title, result.getTitle());
        holder.setText(R.id.tv_size, FileSizeFormatter.format(result.getTotalSize()));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Captured as final so the click listener below toggles the same entry that was bound.
        final RubbishGroup group = results.get(groupPosition).getGroups().get(childPosition);
        ImageView icon = holder.get(R.id.iv_icon);
        icon.setImageDrawable(group.getIcon());
        holder.setText(R.id.tv_name, group.getAppName());
        holder.setText(R.id.tv_size, FileSizeFormatter.format(group.getTotalSize()));
        final ImageView check = holder.get(R.id.iv_check_status);
        check.setImageResource(group.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        holder.itemView.setOnClickListener(v -> {
            group.setChecked(!group.isChecked());
            // Redraws the whole section so this row's check icon picks up the new state.
            notifyGroupChanged(groupPosition);
        });
    }
}

/*
 * Shows grouped files with a header per group, at most four files per group until expanded, and a
 * footer on groups longer than four. Check state lives on the CleanGroup and FileItem objects
 * passed in. Group and file taps update that state, rebind the group and post the clicked state to
 * the activity-scoped CleanSelectViewModel, whose allCheckedEvent in turn sets every group's flag.
 * Tapping a file opens it through FileOpenUtils.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;

import java.util.List;

import tp.almighty.wifimaster.R;

public class RepeatCleanGroupAdapter extends GroupedRecyclerViewAdapter {

    private Activity activity;
    private List<CleanGroup> groups;
    private CleanSelectViewModel selectionModel;

    public RepeatCleanGroupAdapter(FragmentActivity activity, List<CleanGroup> groups) {
        super(activity);
        this.activity = activity;
        this.groups = groups;
        this.selectionModel = new ViewModelProvider(activity).get(CleanSelectViewModel.class);

        // The observer follows the activity lifecycle; each emitted value becomes the check flag
        // of every group.
        this.selectionModel.allCheckedEvent.observe(activity, checked -> setAllChecked(checked));
    }

    private boolean isGroupExpanded(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }

    /**
     * A full refresh is used because the child count changes between 4 and the full size, which
     * moves the footer and later groups.
     */
    private void expandGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        notifyDataSetChanged();
    }

    private void collapseGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(false);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer appears only beyond four files; with exactly 4, all are already shown, so
        // there is nothing to expand.
        return groups.get(groupPosition).getItems().size() > 4;
    }

    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int groupPosition) {
        final CleanGroup group = groups.get(groupPosition);
        holder.setText(R.id.tv_group_title, group.getTitle());
        // Header taps toggle expansion just as footer taps do. The position is captured at bind
        // time and refreshed by the full rebind that follows each change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });

        final ImageView groupCheck = holder.get(R.id.iv_group_check);
        groupCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips first, then setGroupChecked updates the data and rebinds the
                // group.
                boolean groupCheckState = !group.isChecked();

                groupCheck.setImageResource(groupCheckState ?
                        R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                setGroupChecked(groupCheckState, groupPosition);
            }
        });
        groupCheck.setImageResource(group.isChecked() ?
                R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        long size = group.getTotalSize();
        holder.get(R.id.tv_group_size).setVisibility(group.getTotalSize()>0?View.VISIBLE:View.INVISIBLE);
        if (size>0){
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(size));
        }
        // The header arrow is hidden and the footer carries the expand indicator, though tapping
        // the header still toggles expansion.
        holder.get(R.id.iv_group_arrow).setVisibility(View.GONE);

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });

        TextView tvExpend = holder.get(R.id.tv_expend);
        // The label and arrow follow expansion: expanded shows the collapse text at 270 degrees,
        // collapsed shows the expand text at 90 degrees.
        tvExpend.setText(group.isExpanded() ? R.string.collapse_more : R.string.expend_more);
        holder.get(R.id.iv_group_arrow).setRotation(group.isExpanded()?270f:90f);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CleanGroup cleanGroup = groups.get(groupPosition);
        int childSize = cleanGroup.getItems().size();
        // Collapsed groups are capped at four children. For example, 7 files collapsed show 4 plus
        // a footer and show all 7 when expanded, while 3 files show 3 either way.
        if (childSize >= 4 && !cleanGroup.isExpanded()) {
            return 4;
        } else {
            return childSize;
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final FileItem fileItem = groups.get(groupPosition).getItems().get(childPosition);
        holder.setText(R.id.tv_size, FileSizeFormatter.format(fileItem.getSize()));
        ImageView child = holder.get(R.id.iv_img);

        // Glide loads the file path into the thumbnail asynchronously, replacing whatever the
        // recycled view showed before.
        Glide.with(child.getContext())
                .load(fileItem.getPath())
                .into(child);

        final ImageView childCheck = holder.get(R.id.iv_check);
        childCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean childCheckState = !fileItem.isChecked();
                childCheck.setImageResource(childCheckState ?
                        R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
                setChildChecked(childCheckState, groupPosition, childPosition);
            }
        });
        childCheck.setImageResource(fileItem.isChecked() ?
                R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);

        // Every file, whatever its type, opens through FileOpenUtils.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预览图片或视频
                FileOpenUtils.openFile(activity,fileItem.getPath(),".fileprovider");
            }
        });
    }

    /**
     * Sends the clicked state itself, not a computed all-checked result.
     */
    private void postSelectAll(boolean allChecked) {
        selectionModel.selectAllSignal.postValue(allChecked);
    }

    private void setGroupChecked(boolean checked, int groupPosition) {
        CleanGroup cleanGroup = groups.get(groupPosition);
        cleanGroup.setChecked(checked);
        // The loop starts at index 1, so the first file's check state is left untouched while the
        // rest take the new value.
        for (int i = 1; i < cleanGroup.getItems().size(); i++) {
            cleanGroup.getItems().get(i).setChecked(checked);
        }
        notifyGroupChanged(groupPosition);
        postSelectAll(checked);
    }

    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        CleanGroup group = groups.get(groupPosition);
        group.getItems().get(childPosition).setChecked(checked);
        boolean allChecked = true;
        // The group flag is derived from files at index 1 onward. For example, files [unchecked,
        // checked, checked] yield a checked group, and a group of one file always counts as
        // checked.
        for (int i = 1; i < group.getItems().size(); i++) {
            FileItem item = group.getItems().get(i);
            if (!item.isChecked()) {
                allChecked = false;
                break;
            }
        }
        group.setChecked(allChecked);
        notifyGroupChanged(groupPosition);
        postSelectAll(checked);
    }

    /**
     * Only group flags are set; file check states are unchanged, and the full refresh redraws the
     * header icons.
     */
    private void setAllChecked(boolean allChecked) {
        for (CleanGroup group : groups) {
            group.setChecked(allChecked);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_deep_clean_detail_repeat;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_group_repeat_footer;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_clean_date;
    }

}

/*
 * Two-level list of media files grouped under titled headers, built on GroupedRecyclerViewAdapter.
 * Tapping a header toggles its expansion, and each header carries a group check image; children
 * show a Glide thumbnail, size and check image. Checking a group sets all of its items, and
 * checking a child recomputes whether the whole group is checked. Every check change is posted to
 * the activity-scoped selection view model, whose check-all signal sets every group's flag and
 * whose removal signal prunes deleted items and empty groups.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanlevio.wifimaster.viewmodel.CleanRefreshViewModel;
import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.view.activity.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;

import java.util.Iterator;
import java.util.List;

import tp.almighty.wifimaster.R;

public class GroupedCleanAdapter extends GroupedRecyclerViewAdapter {
    private Activity hostActivity;
    /**
     * Backing data that is changed in place: expansion, check flags and removals all modify these
     * groups and their item lists directly.
     */
    private List<CleanGroup> groups;
    private int mediaType;
    private CleanRefreshViewModel cleanViewModel;
    private CleanSelectViewModel selectViewModel;

    public GroupedCleanAdapter(FragmentActivity context, int mediaType, List<CleanGroup> groups) {
        super(context);
        this.hostActivity = context;
        this.mediaType = mediaType;
        this.groups = groups;
        cleanViewModel = ViewModelProviders.of(context).get(CleanRefreshViewModel.class);
        selectViewModel = ViewModelProviders.of(context).get(CleanSelectViewModel.class);
        selectViewModel.checkAllLiveData.observe(context, c -> setAllChecked(c));
        cleanViewModel.removeLiveData.observe(context, c -> removeDeletedItems());
    }

    // number of groups
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    // number of children in a group, none while it is collapsed
    @Override
    public int getChildrenCount(int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        // A collapsed group reports no children, so only its header shows. For example, a group of
        // 5 items reports 5 when expanded and 0 when collapsed.
        return group.isExpanded() ? group.getItems().size() : 0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    // group title layout
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_clean_date;
    }

    // child item layout
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_clean_detail_videoimg;
    }

    // binds the group title row
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final CleanGroup group = groups.get(groupPosition);
        holder.setText(R.id.tv_group_title, group.getTitle());
        // Listeners are attached again on each bind, so they capture the group and position
        // currently bound to this recycled header.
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
                // The new state is the inverse of the group's flag, not of the icon currently
                // shown.
                boolean c = !group.isChecked();
                groupCheck.setImageResource(c ? R.drawable.ic_fast_items_select :  R.drawable.ic_fast_items_unselect);
                setGroupChecked(c, groupPosition);
            }
        });

        groupCheck.setImageResource(group.isChecked() ? R.drawable.ic_fast_items_select :  R.drawable.ic_fast_items_unselect);

        // A size of zero hides the text with INVISIBLE, which keeps its space so the header does
        // not shift; the text is set only when the size is positive.
        long size = group.getTotalSize();
        holder.get(R.id.tv_group_size).setVisibility(group.getTotalSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (size > 0) {
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(size));
        }

        // Rotation is set in both branches because header views are reused across groups in
        // different states.
        if (group.isExpanded()) {
            holder.get(R.id.iv_group_arrow).setRotation(90);
        } else {
            holder.get(R.id.iv_group_arrow).setRotation(270);
        }
    }

    // binds a child item
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // The child position indexes the group's full item list, which is valid because children
        // exist only while the group is expanded.
        final FileItem item = groups.get(groupPosition).getItems().get(childPosition);
        holder.setText(R.id.tv_size, FileSizeFormatter.format(item.getSize()));
        ImageView iv = holder.get(R.id.iv_img);
        Glide.with(iv.getContext()).load(item.getPath()).into(iv);
        // media type 7 shows the play overlay
        if (mediaType == 7) {
            holder.get(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.iv_play).setVisibility(View.GONE);
        }
        final ImageView cb = holder.get(R.id.iv_check);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = !item.isChecked();
                cb.setImageResource(check ? R.drawable.ic_fast_items_select :  R.drawable.ic_fast_items_unselect);
                setChildChecked(check, groupPosition, childPosition);
            }
        });
        cb.setImageResource(item.isChecked() ? R.drawable.ic_fast_items_select :  R.drawable.ic_fast_items_unselect);

        // The row listener is replaced on every bind, so it always opens the item bound at that
        // moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // media type 9 opens in the photo viewer, anything else in an external app
                if (mediaType == 9) {
                    PhotoViewActivity.start(hostActivity, item.getPath());
                } else {
                    FileOpenUtils.openFile(hostActivity, item.getPath(), ".fileprovider");
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    private void notifyCheckState(boolean check) {
        selectViewModel.selectionLiveData.postValue(check);
    }

    /**
     * Cascades the group flag to every item, then rebinds only that group. For example, checking a
     * group with 3 unchecked items leaves all 3 checked.
     */
    private void setGroupChecked(boolean checked, int groupPosition) {
        CleanGroup group = groups.get(groupPosition);
        group.setChecked(checked);
        for (FileItem item : group.getItems()) {
            item.setChecked(checked);
        }
        notifyGroupChanged(groupPosition);
        notifyCheckState(checked);
    }

    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        CleanGroup group = groups.get(groupPosition);
        FileItem item = group.getItems().get(childPosition);
        item.setChecked(checked);
        // The group counts as checked only if no item is unchecked, and the loop stops at the
        // first unchecked item. For example, with items checked, unchecked and checked, the group
        // becomes unchecked; checking the middle item makes all three checked, so the group
        // becomes checked.
        boolean groupChecked = true;
        for (FileItem child : group.getItems()) {
            if (!child.isChecked()) {
                groupChecked = false;
                break;
            }
        }
        group.setChecked(groupChecked);
        notifyGroupChanged(groupPosition);
        // Posts the child's new state, not the group state recomputed above.
        notifyCheckState(checked);
    }

    /**
     * Applies the check-all value to each group's flag, then rebinds the whole list.
     */
    private void setAllChecked(boolean checked) {
        for (CleanGroup group : groups) {
            group.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Collapsing changes the child count, so the whole list is refreshed rather than a single
     * group.
     */
    private void collapseGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(false);
        notifyDataSetChanged();
    }

    /**
     * Deleted items are removed through the inner iterator, then any group left empty is removed
     * through the outer one, so no header remains without items. For example, a group whose two
     * items are both deleted disappears entirely.
     */
    private void removeDeletedItems() {
        Iterator<CleanGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            CleanGroup group = iterator.next();
            List<FileItem> items = group.getItems();
            Iterator<FileItem> itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                FileItem item = itemIterator.next();
                if (item.isDeleted()) {
                    itemIterator.remove();
                }
            }
            if (items.isEmpty()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Expanding changes the child count, so the whole list is refreshed.
     */
    private void expandGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        notifyDataSetChanged();
    }

    private boolean isGroupExpanded(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }
}

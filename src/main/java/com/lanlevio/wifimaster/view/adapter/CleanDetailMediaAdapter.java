/*
 * Shows chat media files grouped under headers, lets the user expand groups, check single files or
 * whole groups, and open a file on tap. Two activity-scoped view models tie it to the rest of the
 * screen: cleanEvent for this categoryId sets every group's check flag, removeEvent for it prunes
 * deleted files, and each check change posts the clicked state to selectAllSignal. Expansion and
 * check changes mutate the shared CleanGroup list in place and then refresh the RecyclerView
 * through the grouped adapter's notify calls.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.data.chat.ChatProxy;
import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lanlevio.wifimaster.viewmodel.PreviewViewModel;
import com.lanlevio.wifimaster.view.activity.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;

import java.util.Iterator;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Grouped media list. Each group has a header and no footer, and shows its children only while
 * expanded (isExpanded). Check state lives on the CleanGroup and FileItem objects of the list
 * passed in.
 */
public class CleanDetailMediaAdapter extends GroupedRecyclerViewAdapter {

    private Activity activity;
    private int mediaType;
    private int categoryId;
    private List<CleanGroup> groups;
    private PreviewViewModel removalModel;
    private ChatCleanViewModel cleanModel;

    public CleanDetailMediaAdapter(FragmentActivity activity, int mediaType,
                                   int categoryId, List<CleanGroup> groups) {
        super(activity);
        this.activity = activity;
        this.mediaType = mediaType;
        this.categoryId = categoryId;
        this.groups = groups;
        this.removalModel = ViewModelProviders.of(activity).get(PreviewViewModel.class);
        this.cleanModel = ViewModelProviders.of(activity).get(ChatCleanViewModel.class);

        // The event value becomes the new check state for all groups; events whose type differs
        // from categoryId are ignored.
        this.cleanModel.cleanEvent
                .observe(activity, event -> {
                    if (event.getType() == categoryId) {
                        setAllChecked(event.getValue());
                    }
                });

        this.removalModel.removeEvent
                .observe(activity, event -> {
                    if (this.categoryId == event.getType()) {
                        removeDeletedItems();
                    }
                });
    }

    private boolean isGroupExpanded(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }

    /**
     * A full refresh is used because the group's child count switches between 0 and its item
     * count, which shifts every later position.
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
        return groups.size();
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
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int groupPosition) {
        final CleanGroup group = groups.get(groupPosition);
        holder.setText(R.id.tv_group_title, group.getTitle());
        // Tapping anywhere on the header toggles expansion. groupPosition is captured at bind time
        // and stays current because every structural change rebinds through notifyDataSetChanged.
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
                // The icon flips at once, then setGroupChecked updates the data and rebinds the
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
        // INVISIBLE rather than GONE keeps the size view's layout space when the group total is 0;
        // the text is only set when there is a size to show.
        holder.get(R.id.tv_group_size).setVisibility(group.getTotalSize() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (size > 0) {
            holder.setText(R.id.tv_group_size, FileSizeFormatter.format(size));
        }

        // The arrow shows expansion by rotation: 90 degrees when expanded, 270 when collapsed.
        if (group.isExpanded()){
            holder.get(R.id.iv_group_arrow).setRotation(90f);
        }else {
            holder.get(R.id.iv_group_arrow).setRotation(270f);
        }

    }

    /**
     * Empty because hasFooter returns false for every group.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CleanGroup cleanGroup = groups.get(groupPosition);
        // Collapsed groups report no children, so their files are neither laid out nor bound; for
        // example, a collapsed group of 12 items shows only its header.
        return cleanGroup.isExpanded()?cleanGroup.getItems().size():0;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final FileItem fileItem = groups.get(groupPosition).getItems().get(childPosition);
        holder.setText(R.id.tv_size, FileSizeFormatter.format(fileItem.getSize()));
        ImageView child = holder.get(R.id.iv_img);

        // Glide loads the file path asynchronously into the thumbnail view, replacing any image
        // from an earlier binding of this recycled view.
        Glide.with(child.getContext())
                .load(fileItem.getPath())
                .into(child);

        // videos show the play badge
        if (mediaType == ChatProxy.SECTION_VIDEO) {
            holder.get(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.iv_play).setVisibility(View.GONE);
        }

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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // images open in the in-app photo viewer
                if (mediaType == ChatProxy.SECTION_IMAGE) {
                    PhotoViewActivity.start(activity,fileItem.getPath());
                } else {
                    // Every non-image type, videos included, is handed to FileOpenUtils.
                    FileOpenUtils.openFile(activity,fileItem.getPath(),".fileprovider");
                }
            }
        });
    }


    /**
     * Posts the state of the clicked check, not whether everything is now checked, so listeners of
     * selectAllSignal get true after any check and false after any uncheck.
     */
    private void postSelectAll(boolean allChecked) {
        cleanModel.selectAllSignal
                .postValue(allChecked);
    }

    /**
     * Sets the group flag and every file in it to the same state, so a later child-level recount
     * agrees with the group flag.
     */
    private void setGroupChecked(boolean checked, int groupPosition) {
        CleanGroup cleanGroup = groups.get(groupPosition);
        cleanGroup.setChecked(checked);
        for (FileItem item : cleanGroup.getItems()) {
            item.setChecked(checked);
        }
        notifyGroupChanged(groupPosition);
        postSelectAll(checked);
    }

    /**
     * The group becomes checked only when all its files are checked. For example, with 3 files and
     * 2 checked, checking the third checks the group, and unchecking any one clears it; the loop
     * stops at the first unchecked file.
     */
    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        CleanGroup group = groups.get(groupPosition);
        group.getItems().get(childPosition).setChecked(checked);
        boolean allChecked = true;
        for (FileItem item : group.getItems()) {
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
     * Only group flags change here; each FileItem keeps its own check state, and the full refresh
     * redraws the header icons.
     */
    private void setAllChecked(boolean allChecked) {
        for (CleanGroup group : groups) {
            group.setChecked(allChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Removing through the iterators lets files and groups be dropped while walking the lists
     * without a ConcurrentModificationException, so both lists must support remove. A group left
     * with no files is removed as well; for example, a group whose 2 files are both deleted
     * disappears, header included.
     */
    private void removeDeletedItems() {
        Iterator<CleanGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            List<FileItem> children = iterator.next().getItems();

            Iterator<FileItem> childIterator = children.iterator();
            while (childIterator.hasNext()) {
                if (childIterator.next().isDeleted()) {
                    childIterator.remove();
                }
            }

            if (children.isEmpty()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_clean_detail_videoimg;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout is needed, since hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_clean_date;
    }

}

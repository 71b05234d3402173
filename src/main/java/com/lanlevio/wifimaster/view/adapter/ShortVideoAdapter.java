/*
 * Grouped grid of short-video cache files. Each RubbishCategory is a header with its own check
 * mark. When the category is expanded, its RubbishItems follow as cells with a Glide thumbnail and
 * a check. Selection lives on the model objects and the adapter keeps the two levels consistent:
 * checking a header sets all of its items, and checking an item recomputes its header as the AND
 * of its items. After each tap the whole list is redrawn, and the listener gets whether every
 * header is checked plus the selected size. Tapping a cell outside its check asks the listener to
 * open the file.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanlevio.wifimaster.rubbish.model.RubbishCategory;
import com.lanlevio.wifimaster.rubbish.model.RubbishItem;
import com.lib.common.utils.FileSizeFormatter;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * The scanned short-video caches: one header per app (icon, name, size, a check for the whole
 * app) and its videos as grid cells (thumbnail, size, check). Selection lives on the items.
 */
public class ShortVideoAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Callbacks to the hosting screen. Both are skipped while no listener is set.
     */
    public interface Listener {
        void onSelectionChanged(boolean allSelected, long totalSize);

        void openVideo(String path);
    }

    private final List<RubbishCategory> groups;
    private Listener listener;

    public ShortVideoAdapter(FragmentActivity activity, List<RubbishCategory> groups) {
        super(activity);
        this.groups = groups;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reads item flags, not header flags, so a partly selected category counts. Returns on the
     * first selected item, and false when there are no groups or no items.
     */
    public boolean hasSelection() {
        for (RubbishCategory group : groups) {
            for (RubbishItem item : group.getItems()) {
                if (item.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sums each category's own selected size. For example, categories reporting 3 MB and 5 MB give
     * 8 MB; an empty list gives 0.
     */
    public long getSelectedSize() {
        long size = 0;
        for (RubbishCategory group : groups) {
            size += group.getSelectedSize();
        }
        return size;
    }

    /**
     * Unlike a user tap, this does not call the listener, so the caller must refresh its own
     * totals.
     */
    public void selectAll(boolean selected) {
        for (RubbishCategory group : groups) {
            setGroupSelected(group, selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the header and every item together, so the rule that a header is checked exactly when
     * all its items are still holds.
     */
    private void setGroupSelected(RubbishCategory group, boolean selected) {
        group.setChecked(selected);
        for (RubbishItem item : group.getItems()) {
            item.selected = selected;
        }
    }

    /**
     * allSelected starts true and is ANDed with each header flag. An empty list therefore reports
     * true, while headers checked and unchecked give false.
     */
    private void onSelectionChanged() {
        boolean allSelected = true;
        for (RubbishCategory group : groups) {
            allSelected &= group.isChecked();
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(allSelected, getSelectedSize());
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        RubbishCategory group = groups.get(groupPosition);
        // A collapsed category reports zero children, so only its header shows. Its items stay in
        // the model and still count toward the selection.
        return group.isExpanded() ? group.getItems().size() : 0;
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
        return R.layout.item_short_video_group;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_short_video;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final RubbishCategory group = groups.get(groupPosition);
        ((ImageView) holder.get(R.id.iv_icon)).setImageDrawable(group.getIcon());
        holder.setText(R.id.tv_name, group.getName());
        holder.setText(R.id.tv_size, FileSizeFormatter.format(group.getTotalSize()));
        ImageView check = holder.get(R.id.iv_check);
        check.setImageResource(group.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the whole category, items included, from the header's current state.
                setGroupSelected(group, !group.isChecked());
                onSelectionChanged();
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final RubbishCategory group = groups.get(groupPosition);
        final RubbishItem item = group.getItems().get(childPosition);
        ImageView thumb = holder.get(R.id.iv_thumb);
        // item.name is used as the file path, both for the thumbnail load here and in openVideo
        // below.
        Glide.with(thumb).load(item.name).into(thumb);
        holder.setText(R.id.tv_size, FileSizeFormatter.format(item.size));
        ImageView check = holder.get(R.id.iv_check);
        check.setImageResource(item.selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selected = !item.selected;
                // The header becomes checked only when every item is. For example, 3 of 4 selected
                // leaves it unchecked, and checking the fourth checks it.
                boolean allSelected = true;
                for (RubbishItem other : group.getItems()) {
                    allSelected &= other.selected;
                }
                group.setChecked(allSelected);
                onSelectionChanged();
            }
        });
        // The check icon has its own listener, so tapping it toggles selection while any other
        // part of the cell opens the video.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openVideo(item.name);
                }
            }
        });
    }
}

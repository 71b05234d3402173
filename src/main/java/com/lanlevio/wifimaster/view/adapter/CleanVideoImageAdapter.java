/*
 * Thumbnail grid for one group of media files. Each cell loads the file path into an image through
 * Glide and shows its size, an optional play overlay and a check image. Several instances can
 * share the activity's view models, so refresh and removal events carry a group id and each
 * adapter reacts only to events matching its own. Checking a cell posts the new state to
 * ChatCleanViewModel, and tap behaviour depends on the media section.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanlevio.wifimaster.data.chat.ChatProxy;
import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lanlevio.wifimaster.viewmodel.PreviewViewModel;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.view.activity.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;

import java.util.Iterator;
import java.util.List;

import tp.almighty.wifimaster.R;

public class CleanVideoImageAdapter extends BaseRecyclerAdapter<FileItem> {
    private Activity hostActivity;
    private PreviewViewModel removalModel;
    /**
     * Compared with the group id carried by refresh and removal events; events for any other group
     * are ignored.
     */
    private int groupId;
    /**
     * A ChatProxy section constant fixed at construction; it selects both the overlay visibility
     * and what a tap opens.
     */
    private int mediaType;
    private ChatCleanViewModel cleanModel;

    public CleanVideoImageAdapter(FragmentActivity context, int mediaType, int groupId, List<FileItem> data) {
        super(context, R.layout.item_clean_detail_videoimg, data);
        this.hostActivity = context;
        this.mediaType = mediaType;
        this.groupId = groupId;
        this.removalModel = ViewModelProviders.of(context).get(PreviewViewModel.class);
        this.cleanModel = ViewModelProviders.of(context).get(ChatCleanViewModel.class);
        cleanModel.refreshLiveData.observe(context, e -> {
            if (e.getGroupId() == groupId) {
                notifyDataSetChanged();
            }
        });
        removalModel.groupRemoveEvent.observe(context, e -> {
            if (groupId == e.getGroupId()) {
                removeDeletedItems();
            }
        });
        setOnItemClickListener((pos, item) -> {
            // images open in the photo viewer, anything else in an external app
            if (mediaType == ChatProxy.SECTION_IMAGE) {
                PhotoViewActivity.start(hostActivity, item.getPath());
            } else {
                FileOpenUtils.openFile(context, item.getPath(), ".fileprovider");
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, final FileItem item) {
        holder.setText(R.id.tv_size, FileSizeFormatter.format(item.getSize()));
        ImageView iv = holder.getView(R.id.iv_img);
        Glide.with(iv.getContext()).load(item.getPath()).into(iv);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        // videos show the play overlay
        if (mediaType == ChatProxy.SECTION_VIDEO) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }
        final ImageView cb = holder.getView(R.id.iv_check);
        // A new listener is attached on every bind and captures this bind's item, so a recycled
        // cell never toggles an item it showed earlier.
        cb.setOnClickListener(v -> {
            boolean check = !item.isChecked();
            // The icon is updated at once for immediate feedback; the full refresh that follows
            // rebinds it from the item's flag in any case.
            setCheckIcon(cb, check);
            item.setChecked(check);
            notifyDataSetChanged();
            cleanModel.selectionLiveData.postValue(check);
        });
        setCheckIcon(cb, item.isChecked());
    }

    private void setCheckIcon(ImageView cb, boolean checked) {
        cb.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    /**
     * Called only for removal events whose group id matches this adapter's. It drops every item
     * flagged deleted through the iterator, then refreshes once.
     */
    private void removeDeletedItems() {
        Iterator<FileItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            FileItem item = iterator.next();
            if (item.isDeleted()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }
}

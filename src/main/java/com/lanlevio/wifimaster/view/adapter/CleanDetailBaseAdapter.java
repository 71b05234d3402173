/*
 * Shared base for file-detail lists whose rows show a type icon picked from the path, the file
 * name, a formatted size and a check image. Tapping a row opens the file through a FileProvider
 * whose authority suffix is ".fileprovider". Tapping the check image flips the item's checked
 * flag, redraws the list and then passes the new state to the subclass through onCheckChanged.
 * Subclasses can call removeDeletedItems to drop entries already flagged as deleted.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.FileTypeUtils;

import java.util.Iterator;
import java.util.List;

import tp.almighty.wifimaster.R;

public abstract class CleanDetailBaseAdapter extends BaseRecyclerAdapter<FileItem> {

    public CleanDetailBaseAdapter(FragmentActivity activity, List<FileItem> data) {
        super(activity, R.layout.item_clean_detail, data);
        setOnItemClickListener((pos, item) -> FileOpenUtils.openFile(activity, item.getPath(), ".fileprovider"));
    }

    @Override
    public void bindListeners(BaseViewHolder holder) {
        ImageView ivStatus = holder.getView(R.id.iv_check_status);
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item comes from the tag that convert sets on each bind, so the listener acts
                // on whichever item the view currently shows, not on the one it was created for.
                FileItem item = (FileItem) v.getTag();
                boolean select = !item.isChecked();
                item.setChecked(select);
                // Refreshes the whole list rather than one position, so convert rebinds the
                // toggled row's icon from the new flag.
                notifyDataSetChanged();
                onCheckChanged(select);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, final FileItem item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSize = holder.getView(R.id.tv_size);
        ImageView ivStatus = holder.getView(R.id.iv_check_status);
        // Must run on every bind, because the check listener in bindListeners finds its item only
        // through this tag.
        ivStatus.setTag(item);
        ivIcon.setImageResource(getFileTypeIcon(item.getPath()));
        tvName.setText(item.getName());
        tvSize.setText(FileSizeFormatter.format(item.getSize()));
        setCheckIcon(ivStatus, item.isChecked());
    }

    private void setCheckIcon(ImageView iv, boolean checked) {
        iv.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    /**
     * Checks run in the order image, video, audio and the first match wins; any path matching none
     * of them gets the unknown icon.
     */
    private int getFileTypeIcon(String path) {
        if (FileTypeUtils.isImage(path)) {
            return R.drawable.ic_wechat_filetype_img;
        } else if (FileTypeUtils.isVideo(path)) {
            return R.drawable.ic_wechat_filetype_video;
        } else if (FileTypeUtils.isAudio(path)) {
            return R.drawable.ic_wechat_filetype_audio;
        }
        return R.drawable.ic_wechat_filetype_unknow;
    }

    /**
     * Removal goes through the iterator, so the list can shrink during the loop without a
     * ConcurrentModificationException. A single full refresh follows, even when nothing was
     * removed.
     */
    protected void removeDeletedItems() {
        Iterator<FileItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            FileItem item = iterator.next();
            if (item.isDeleted()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    // called after the user toggled the check state of a single item
    public abstract void onCheckChanged(boolean checked);
}

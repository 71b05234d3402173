/*
 * File-detail list that extends BaseRecyclerAdapter directly and repeats the row binding of
 * CleanDetailBaseAdapter: a type icon, name, formatted size and check image. It listens to the
 * activity-scoped check-all signal to redraw and to the removal signal to prune deleted items.
 * Every single-item toggle is posted to the selection view model, and a tapped row opens its file
 * through a FileProvider.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.wifimaster.viewmodel.CleanRefreshViewModel;
import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.FileTypeUtils;

import java.util.Iterator;
import java.util.List;

import tp.almighty.wifimaster.R;

public class CleanFileDetailAdapter extends BaseRecyclerAdapter<FileItem> {
    private CleanRefreshViewModel cleanViewModel;
    private CleanSelectViewModel selectViewModel;

    public CleanFileDetailAdapter(FragmentActivity activity, List<FileItem> data) {
        super(activity, R.layout.item_clean_detail, data);
        // ViewModelProvider on the activity returns the instances shared with the activity's
        // fragments, so signals raised elsewhere on the screen reach this list.
        cleanViewModel = new ViewModelProvider(activity).get(CleanRefreshViewModel.class);
        selectViewModel = new ViewModelProvider(activity).get(CleanSelectViewModel.class);
        // The observers are bound to the activity's lifecycle, so they stay registered until the
        // activity is destroyed, not just while this list is visible.
        selectViewModel.checkAllLiveData.observe(activity, c -> notifyDataSetChanged());
        cleanViewModel.removeLiveData.observe(activity, c -> removeDeletedItems());
        setOnItemClickListener(new OnItemClickListener<FileItem>() {
            @Override
            public void onItemClick(int position, FileItem item) {
                FileOpenUtils.openFile(activity, item.getPath(), ".fileprovider");
            }
        });
    }

    @Override
    public void bindListeners(BaseViewHolder holder) {
        ImageView ivStatus = holder.getView(R.id.iv_check_status);
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the tag set in convert, so a recycled view always toggles
                // the item it is currently showing.
                FileItem item = (FileItem) v.getTag();
                boolean select = !item.isChecked();
                item.setChecked(select);
                // The full refresh lets convert redraw the check icon from the updated flag.
                notifyDataSetChanged();
                // postValue hands the state to observers on the main thread; several toggles made
                // before delivery arrive only as the last one.
                selectViewModel.selectionLiveData.postValue(select);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, final FileItem item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSize = holder.getView(R.id.tv_size);
        ImageView ivStatus = holder.getView(R.id.iv_check_status);
        // This tag must be set on every bind for the check listener above to find the right item.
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
     * The order is image, then video, then audio; a path matching none of them falls through to
     * the unknown icon.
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

    private void removeDeletedItems() {
        // Removing through the iterator keeps the loop valid while the list shrinks. For example,
        // items A (deleted), B and C (deleted) leave only B, followed by one full refresh.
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

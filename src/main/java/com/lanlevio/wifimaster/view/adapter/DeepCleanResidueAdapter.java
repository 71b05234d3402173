/*
 * Lists leftover-file groups, one row per app with its name, icon, total size and a check image.
 * Tapping anywhere on a row toggles that group's checked flag, redraws only that row and posts the
 * new state to the activity-scoped selection view model. A check-all signal from the same view
 * model redraws every row from the flags the groups already hold.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.FileSizeFormatter;

import java.util.List;

import tp.almighty.wifimaster.R;

public class DeepCleanResidueAdapter extends BaseRecyclerAdapter<RubbishGroup> {
    private CleanSelectViewModel selectViewModel;

    public DeepCleanResidueAdapter(FragmentActivity activity, List<RubbishGroup> data) {
        super(activity, R.layout.item_deep_clean_residue, data);
        selectViewModel = new ViewModelProvider(activity).get(CleanSelectViewModel.class);
        // The signal's value is not used here; rows are simply rebound from each group's current
        // checked flag.
        selectViewModel.checkAllLiveData.observe(activity, c -> notifyDataSetChanged());
        setOnItemClickListener(new OnItemClickListener<RubbishGroup>() {
            @Override
            public void onItemClick(int pos, RubbishGroup item) {
                boolean selected = !item.isChecked();
                item.setChecked(selected);
                // Only this position is rebound, because toggling one group changes no other row.
                notifyItemChanged(pos);
                // postValue delivers on the main thread; quick repeated toggles may reach
                // observers only as the final state.
                selectViewModel.selectionLiveData.postValue(selected);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, RubbishGroup item) {
        holder.setText(R.id.tv_name, item.getAppName());
        holder.setImageDrawable(R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_size, FileSizeFormatter.format(item.getTotalSize()));
        ImageView ivCheck = holder.getView(R.id.iv_check_status);
        setCheckIcon(ivCheck, item.isChecked());
    }

    private void setCheckIcon(ImageView iv, boolean checked) {
        iv.setImageResource(checked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

}

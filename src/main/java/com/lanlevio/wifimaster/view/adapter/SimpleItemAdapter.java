/*
 * Binds setting rows, where each SettingItem supplies an icon resource and a name resource and the
 * caller chooses the row layout.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;

import com.lanlevio.wifimaster.model.SettingItem;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;

import java.util.List;

import tp.almighty.wifimaster.R;

public class SimpleItemAdapter extends BaseRecyclerAdapter<SettingItem> {

    public SimpleItemAdapter(Context context, int layoutResId, List<SettingItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SettingItem item) {
        holder.setImageResource(R.id.iv_icon, item.icon);
        // item.name is passed as a string resource id through setTextRes.
        holder.setTextRes(R.id.tv_name, item.name);
    }

}

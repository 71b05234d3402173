package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;
import android.view.View;

import com.lanlevio.wifimaster.function.antirub.network.HostBean;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Devices found by the network scan: the address, and a mark on this phone's own row.
 */
public class HostAdapter extends BaseRecyclerAdapter<HostBean> {

    public HostAdapter(Context context, List<HostBean> data) {
        super(context, R.layout.item_host, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HostBean item) {
        holder.setText(R.id.tv_ip, item.ipAddress);
        // Uses GONE rather than INVISIBLE, so rows of other devices leave no room for the label.
        holder.getView(R.id.tv_self).setVisibility(item.self ? View.VISIBLE : View.GONE);
    }
}

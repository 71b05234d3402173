/*
 * Rows of the Wi-Fi detail page, each bound from a pair: first is the label and second is the
 * value. The caller picks the row layout, which must contain tv_title and tv_value.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * The rows of the Wi-Fi detail page: a label and its value.
 */
public class WifiDetailAdapter extends BaseRecyclerAdapter<Pair<String, String>> {

    public WifiDetailAdapter(FragmentActivity activity, int layoutResId, List<Pair<String, String>> data) {
        super(activity, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Pair<String, String> item) {
        // Pair fields are used as-is; a null value is passed straight to setText.
        holder.setText(R.id.tv_title, item.first);
        holder.setText(R.id.tv_value, item.second);
    }
}

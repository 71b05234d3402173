/*
 * Binds scanned Wi-Fi networks to rows showing the name, one of four signal drawables and a lock
 * for encrypted networks. The row layout comes from the caller.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.to.wifimanager.WifiNetwork;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Nearby networks: the name, a signal icon of four bars and a lock for encrypted ones.
 */
public class WifiListAdapter extends BaseRecyclerAdapter<WifiNetwork> {

    private static final int[] SIGNAL_ICONS = {R.drawable.img_home_wifi_001, R.drawable.img_home_wifi_002,
            R.drawable.img_home_wifi_003, R.drawable.img_home_wifi_004};

    public WifiListAdapter(Context context, int layoutResId, List<WifiNetwork> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WifiNetwork item) {
        holder.setText(R.id.tv_name, item.name());
        // calculateSignalLevel maps the signal level to 0 to length-1, here 0 to 3, which indexes
        // the icon array directly. The strongest signals give 3, the fourth icon.
        holder.setImageResource(R.id.iv_signal, SIGNAL_ICONS[WifiManager.calculateSignalLevel(item.level(), SIGNAL_ICONS.length)]);
        // INVISIBLE keeps the lock's space so the rows stay aligned.
        holder.getView(R.id.iv_lock).setVisibility(item.isEncrypt() ? View.VISIBLE : View.INVISIBLE);
    }
}

/*
 * Binds installed-app rows. For each AppItem it loads the label and icon from the item's
 * ApplicationInfo through the application-wide PackageManager. When the adapter was built
 * checkable, each row also shows a check image that mirrors the item's selected flag.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.lanlevio.wifimaster.model.AppItem;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.BaseViewHolder;

import java.util.List;

import tp.almighty.wifimaster.R;

public class AppListAdapter extends BaseRecyclerAdapter<AppItem> {
    /**
     * Fixed at construction, so every row either shows or hides the check indicator; it is never
     * decided per item.
     */
    private boolean checkable;

    public AppListAdapter(Context context, int layoutResId, List<AppItem> data, boolean checkable) {
        super(context, layoutResId, data);
        this.checkable = checkable;
    }

    @Override
    public void convert(BaseViewHolder holder, AppItem item) {
        ImageView iv = holder.getView(R.id.iv_app_icon);
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        ApplicationInfo appInfo = item.packageInfo.applicationInfo;
        // The label and icon are loaded again on every bind, because this adapter keeps no cache
        // of them.
        String appName = appInfo.loadLabel(pm).toString();
        iv.setImageDrawable(appInfo.loadIcon(pm));
        holder.setText(R.id.tv_app_name, appName);
        // Both branches set the indicator's visibility explicitly, so a row never relies on the
        // layout's default visibility.
        if (checkable) {
            holder.getView(R.id.iv_check_status).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_check_status, item.selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        } else {
            holder.getView(R.id.iv_check_status).setVisibility(View.GONE);
        }
    }

}

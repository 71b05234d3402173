/*
 * Lists the installed apps that are neither system apps nor this app, lets a tap on a row toggle
 * its selection, and on the button opens the system uninstall prompt for each selected app. The
 * list is one ArrayList shared with the adapter, and loadApps refills it with new items on every
 * onResume. Apps removed through the prompts are gone once the screen returns, and the earlier
 * items and their selection are dropped. The button text shows the selected count and is refreshed
 * after each toggle and each reload.
 */
package com.lanlevio.wifimaster.view.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.model.AppItem;
import com.lanlevio.wifimaster.view.adapter.AppListAdapter;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * The user's installed apps (not system apps, not this one); tapping a row selects it, and the
 * button asks the system to uninstall each selected app. The list is read again on every return,
 * so uninstalled apps leave it.
 */
public class AppsDeleteActivity extends BaseActivity {

    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled in place;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private final List<AppItem> apps = new ArrayList<>();
    private AppListAdapter adapter;
    private TextView tvUninstall;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apps_delete;
    }

    @Override
    protected View getHeaderView() {
        return findViewById(R.id.tool_bar);
    }

    /**
     * The adapter and tvUninstall are set up here and loadApps uses both, so this must run before
     * the first onResume.
     */
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        ((CommonHeaderView) findViewById(R.id.tool_bar)).setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppListAdapter(this, R.layout.item_installed_app, apps, true);
        // notifyItemChanged redraws only the tapped row; updateButton then recounts the whole list
        // for the label.
        adapter.setOnItemClickListener((position, item) -> {
            item.selected = !item.selected;
            adapter.notifyItemChanged(position);
            updateButton();
        });
        recyclerView.setAdapter(adapter);
        tvUninstall = findViewById(R.id.tv_uninstall);
        tvUninstall.setOnClickListener(v -> uninstallSelected());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the packages again on every return is what drops apps the user uninstalled in
        // the system prompt.
        loadApps();
    }

    private void loadApps() {
        apps.clear();
        // Flags 0 asks for the basic package info only, which is enough for the rows and the
        // package name.
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            // A package with no applicationInfo, one with FLAG_SYSTEM set, or this app itself is
            // skipped, so none of them can be offered for removal.
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.packageName.equals(getPackageName())) {
                continue;
            }
            AppItem item = new AppItem();
            item.packageInfo = info;
            apps.add(item);
        }
        adapter.notifyDataSetChanged();
        updateButton();
    }

    /**
     * Walks the whole list on each call, since no running count is kept.
     */
    private int selectedCount() {
        int count = 0;
        for (AppItem item : apps) {
            if (item.selected) {
                count++;
            }
        }
        return count;
    }

    private void updateButton() {
        tvUninstall.setText(getString(R.string.apps_delete_uninstall, selectedCount()));
    }

    private void uninstallSelected() {
        // With nothing selected only a toast is shown and no prompt opens.
        if (selectedCount() == 0) {
            ToastUtils.show(R.string.apps_delete_no_select_tips);
            return;
        }
        for (AppItem item : apps) {
            if (item.selected) {
                // One ACTION_DELETE intent for each selected app, started back to back with a
                // "package:" URI; the user confirms each removal in the system's own prompt.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.packageInfo.packageName)));
            }
        }
    }
}

/*
 * Builds a two-row list through SimpleItemAdapter, each row made of a drawable and a string
 * resource. A tap picks the action by comparing the row's name resource id, not its position.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.model.SettingItem;
import com.lanlevio.wifimaster.view.adapter.SimpleItemAdapter;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Settings: the permission guide and the system's notification settings of the app.
 */
public class SettingsActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    /**
     * Fills a SettingItem with resource ids. The name id also serves as the key the click handler
     * compares against.
     */
    private static SettingItem item(int icon, int name) {
        SettingItem item = new SettingItem();
        item.icon = icon;
        item.name = name;
        return item;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        CommonHeaderView header = findViewById(R.id.tool_bar);
        header.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        List<SettingItem> items = new ArrayList<>();
        items.add(item(R.drawable.ic_setting_permission, R.string.permission_title));
        items.add(item(R.drawable.ic_setting_notification, R.string.settings_notification));
        SimpleItemAdapter adapter = new SimpleItemAdapter(this, R.layout.item_setting, items);
        adapter.setOnItemClickListener((position, item) -> {
            // Rows are matched by string id, so reordering the list keeps each action on the right
            // row. Every row other than the permission one opens the notification settings.
            if (item.name == R.string.permission_title) {
                PermissionActivity.start(this);
            } else {
                // EXTRA_APP_PACKAGE set to this app's own package makes the system settings page
                // open for this app.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
            }
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        // A RecyclerView draws nothing without a layout manager. LinearLayoutManager gives a
        // vertical list.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}

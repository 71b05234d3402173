/*
 * Builds a fixed list of four home-screen tool cards and renders each card's icon, title,
 * description, action label, divider and action enabled state. After construction the cards are
 * addressed by fixed index (0 widget, 1 QQ cleaner, 2 network, 3 apps), so the setters that update
 * one card's text or enabled flag depend on that insertion order.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import sdk.core.feature.helper.WidgetHelper;
import com.lanlevio.wifimaster.rubbish.config.ItemConfig;
import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.FileSizeFormatter;

import java.util.ArrayList;

import tp.almighty.wifimaster.R;

public class HomeToolAdapter extends BaseAdapter<ItemConfig> {

    public HomeToolAdapter(Context context, int layoutId) {
        super(context, layoutId, buildItems(context));
    }

    /**
     * Static because it runs as an argument to the super constructor, before the instance exists.
     */
    private static ArrayList<ItemConfig> buildItems(Context context) {
        ArrayList<ItemConfig> items = new ArrayList<>();

        ItemConfig widgetConfig = new ItemConfig();
        widgetConfig.iconRes = R.drawable.ic_home_tool_deskclean;
        widgetConfig.titleRes = R.string.main_widget_title;
        widgetConfig.text = context.getString(R.string.main_widget_desc);
        widgetConfig.action = context.getString(R.string.main_widget_action);
        // The widget action stays enabled only while no widget has been added and pinning is
        // supported; without pin support the label becomes a fixed literal instead of a string
        // resource.
        widgetConfig.enabled = !WidgetHelper.getInstance().isWidgetAdded();
        if (!WidgetHelper.getInstance().canRequestPin(context)) {
            widgetConfig.enabled = false;
            widgetConfig.action = "不支持";
        }

        ItemConfig qqConfig = new ItemConfig();
        qqConfig.iconRes = R.drawable.ic_home_tool_qqclean;
        qqConfig.titleRes = R.string.main_qq_cleaner_title;
        qqConfig.text = context.getString(R.string.main_qq_cleaner_desc);
        qqConfig.action = context.getString(R.string.main_qq_action);

        ItemConfig networkConfig = new ItemConfig();
        networkConfig.iconRes = R.drawable.ic_home_tool_netspeed;
        networkConfig.titleRes = R.string.main_network_title;
        // Html.fromHtml renders the markup in the formatted resource as styled text; the number
        // passed fills the resource's format argument.
        networkConfig.text = Html.fromHtml(context.getString(R.string.main_network_desc, 50));
        networkConfig.action = context.getString(R.string.main_network_action);

        ItemConfig appConfig = new ItemConfig();
        appConfig.iconRes = R.drawable.ic_home_tool_apps;
        appConfig.titleRes = R.string.main_app_title;
        appConfig.text = Html.fromHtml(context.getString(R.string.main_app_desc, 88));
        appConfig.action = context.getString(R.string.main_app_action);
        // visible only drives the divider in convert; the apps card itself is still listed and
        // drawn.
        appConfig.visible = false;

        items.add(widgetConfig);
        items.add(qqConfig);
        items.add(networkConfig);
        items.add(appConfig);

        return items;
    }

    public void setWidgetBlocked(boolean blocked) {
        ItemConfig itemConfig = items.get(0);
        itemConfig.enabled = !blocked;
        notifyItemChanged(0);
    }

    public void setQqCacheSize(long size) {
        // A size of 0 restores the plain description; any other size is formatted by
        // FileSizeFormatter into the file variant of the resource.
        if (size == 0) {
            items.get(1).text = context.getString(R.string.main_qq_cleaner_desc);
        } else {
            items.get(1).text = Html.fromHtml(context.getString(R.string.main_qq_cleaner_desc_file,
                    FileSizeFormatter.format(size)));
        }

        notifyItemChanged(1);

    }
    public void setAppCount(int count) {
        items.get(3).text = Html.fromHtml(context.getString(R.string.main_app_desc, count));
        notifyItemChanged(3);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemConfig item) {
        helper.setImageResource(R.id.iv_icon, item.iconRes);
        helper.setTextRes(R.id.tv_title, item.titleRes);


        helper.setText(R.id.tv_desc, item.text);
        helper.setText(R.id.tv_action, item.action);
        helper.getView(R.id.v_divider).setVisibility(
                item.visible ? View.VISIBLE : View.INVISIBLE
        );
        // enabled affects only the action view, not the whole card.
        helper.getView(R.id.tv_action).setEnabled(item.enabled);
    }

}

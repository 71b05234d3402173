/*
 * Home grid of six fixed cleaning entries, built once in buildItems in display order. Each entry
 * starts out showing its static summary resource. updateItem matches a scan result to an entry by
 * key. When the result size is positive, it sets a formatted size text and the dot; otherwise it
 * clears both. convert prefers the custom text over the summary resource whenever text is
 * non-null.
 */
package com.lanlevio.wifimaster.view.adapter;

import android.content.Context;
import android.view.View;

import com.lanlevio.wifimaster.clean.model.ItemInfo;
import com.lanlevio.wifimaster.rubbish.config.ItemConfig;
import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.FileSizeFormatter;

import java.util.ArrayList;

import tp.almighty.wifimaster.R;

/**
 * The home grid of cleaning entries; an entry whose scan found something shows the size to clean
 * and a dot.
 */
public class MainEntryAdapter extends BaseAdapter<ItemConfig> {

    public MainEntryAdapter(Context context, int layoutId) {
        super(context, layoutId, buildItems());
    }

    /**
     * Fills only the key and resource ids. text stays null and hasDot false, so convert shows
     * summaryRes until updateItem runs.
     */
    private static ItemConfig entry(String key, int iconRes, int titleRes, int summaryRes) {
        ItemConfig config = new ItemConfig();
        config.key = key;
        config.iconRes = iconRes;
        config.titleRes = titleRes;
        config.summaryRes = summaryRes;
        return config;
    }

    /**
     * The WeChat and QQ entries share main_entry_chat_desc as their summary.
     */
    private static ArrayList<ItemConfig> buildItems() {
        ArrayList<ItemConfig> items = new ArrayList<>();
        items.add(entry("key_main_entry_speedup", R.drawable.ic_main_entry_speedup,
                R.string.main_entry_speedup, R.string.main_entry_speedup_desc));
        items.add(entry("key_main_entry_cooling", R.drawable.ic_main_entry_cooling,
                R.string.main_entry_cooling, R.string.main_entry_cooling_desc));
        items.add(entry("key_main_entry_we_chat", R.drawable.ic_main_entry_we_chat,
                R.string.main_entry_we_chat, R.string.main_entry_chat_desc));
        items.add(entry("key_main_entry_qq", R.drawable.ic_main_entry_qq,
                R.string.main_entry_qq, R.string.main_entry_chat_desc));
        items.add(entry("key_main_entry_short_video", R.drawable.ic_main_entry_short_video,
                R.string.main_entry_short_video, R.string.main_entry_short_video_desc));
        items.add(entry("key_main_entry_deep_clean", R.drawable.ic_main_entry_deep_clean,
                R.string.main_entry_deep_clean, R.string.main_entry_deep_clean_desc));
        return items;
    }

    /**
     * Shows what the scan or clean of one entry left to clean.
     */
    public void updateItem(ItemInfo info) {
        for (int i = 0; i < items.size(); i++) {
            ItemConfig config = items.get(i);
            // info.name must equal one of the keys above, such as key_main_entry_deep_clean; an
            // unmatched name changes nothing. The loop does not break, so every entry with that
            // key is updated.
            if (config.key.equals(info.name)) {
                // A size of 0 or less clears the dot and nulls text, restoring the summary. For
                // example, 2048 sets the dot and fills main_entry_clean_size with
                // FileSizeFormatter.format(2048).
                config.hasDot = info.size > 0;
                config.text = config.hasDot
                        ? context.getString(R.string.main_entry_clean_size, FileSizeFormatter.format(info.size)) : null;
                // Only the matching position is rebound, not the whole grid.
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ItemConfig item) {
        helper.setImageResource(R.id.iv_icon, item.iconRes);
        helper.setTextRes(R.id.tv_title, item.titleRes);
        if (item.text != null) {
            helper.setText(R.id.tv_desc, item.text);
        } else {
            helper.setTextRes(R.id.tv_desc, item.summaryRes);
        }
        // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift when the dot
        // toggles.
        helper.getView(R.id.v_dot).setVisibility(item.hasDot ? View.VISIBLE : View.INVISIBLE);
    }
}

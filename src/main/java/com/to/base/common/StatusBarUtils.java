package com.to.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

import com.lib.common.utils.HeaderUtils;

/**
 * Lays a page under a see-through status bar, keeps its header clear of the bar,
 * and puts the window back as its theme had it.
 */
public class StatusBarUtils {

    /** Adds the status bar's height to the header's top padding (and to a fixed height). */
    public static void fitHeader(Context context, View header) {
        // Call this when apply is used, since the content then lies under the bar.
        HeaderUtils.fitStatusBar(context, header);
    }

    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays the content under the bar. LAYOUT_STABLE keeps the insets from
        // changing when the bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void reset(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        // Falls back to black when the theme sets no status bar colour.
        activity.getWindow().setStatusBarColor(a.getColor(0, Color.BLACK));
        // Recycled only after the colour is read from it.
        a.recycle();
        // 0 clears both layout flags that apply set.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }
}

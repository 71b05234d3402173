package com.lib.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * Keeps a header clear of the status bar.
 */
public class HeaderUtils {

    public static void fitStatusBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setup(Activity activity, View header) {
        fitStatusBar(activity, header);
    }
}

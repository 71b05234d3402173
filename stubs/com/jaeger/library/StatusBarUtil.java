// Stand-in for jaeger's StatusBarUtil (the callers use methods the published artifact lacks):
// each call lays the window under a see-through status bar of the given alpha, and moves the
// view it is handed (needOffsetView) down by the bar's height, once for a given view.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StatusBarUtil {

    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static void 눼(Activity activity, int alpha, View needOffsetView) {
        setAlpha(activity, alpha);
        offset(activity, needOffsetView);
    }

    public static void 궤(Activity activity, int alpha, View needOffsetView) {
        setAlpha(activity, alpha);
        offset(activity, needOffsetView);
    }

    public static void 눼(Activity activity, int color, int alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void 뒈(Activity activity) {
        setAlpha(activity, 0);
    }

    private static void setAlpha(Activity activity, int alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private static void offset(Activity activity, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
                || !OFFSET_VIEWS.add(view)) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}

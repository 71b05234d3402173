// Stand-in for jaeger's StatusBarUtil (no registry serves it): setColor tints the status bar;
// setTransparent and the setTranslucentForImageView calls lay the window under a see-through bar
// of the given alpha, and the latter move the view they are handed (needOffsetView) down by the
// bar's height, once for a given view.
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

    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        setAlpha(activity, statusBarAlpha);
        offset(activity, needOffsetView);
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // The alpha here becomes the colour's alpha; jaeger's setColor instead darkens the opaque
        // colour by that alpha.
        activity.getWindow().setStatusBarColor(Color.argb(statusBarAlpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void setTransparent(Activity activity) {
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

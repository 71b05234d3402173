// Stand-in for jaeger's StatusBarUtil (the callers use methods the published artifact lacks):
// each call lays the window under a see-through status bar of the given alpha.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtil {

    public static void 눼(Activity activity, int alpha, View needOffsetView) {
        setAlpha(activity, alpha);
    }

    public static void 궤(Activity activity, int alpha, View needOffsetView) {
        setAlpha(activity, alpha);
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
}

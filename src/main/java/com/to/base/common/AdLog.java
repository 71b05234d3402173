package com.to.base.common;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.lib.common.base.BaseApplication;

/**
 * The ad layer's log. The first value is the tag, the rest are joined with spaces. d/debug,
 * i/info, w/warn and e/logError log at their level; log logs at debug.
 */
public class AdLog {

    /**
     * Starts at index 1 because values[0] is the tag and never appears in the message. For
     * example, ("ToSdk", "a", 3) logs "a 3" under ToSdk.
     */
    private static String join(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < values.length; i++) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    private static String tag(Object... values) {
        // "ToSdk" is used only for an empty call. A null first value becomes the tag "null".
        return values.length > 0 ? String.valueOf(values[0]) : "ToSdk";
    }

    /**
     * log and the long-named methods only forward to d, i, w and e.
     */
    public static void log(Object... values) {
        d(values);
    }

    public static void d(Object... values) {
        Log.d(tag(values), join(values));
    }

    public static void i(Object... values) {
        Log.i(tag(values), join(values));
    }

    public static void w(Object... values) {
        Log.w(tag(values), join(values));
    }

    public static void e(Object... values) {
        Log.e(tag(values), join(values));
    }

    public static void debug(Object... values) {
        d(values);
    }

    public static void info(Object... values) {
        i(values);
    }

    public static void warn(Object... values) {
        w(values);
    }

    public static void logError(Object... values) {
        e(values);
    }

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isDebug() {
        // False while the application instance is not yet available.
        BaseApplication app = BaseApplication.getInstance();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

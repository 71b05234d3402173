package com.lib.common.utils;

import android.util.Log;

public class Logger {

    /**
     * Logs the values after the tag, separated by spaces.
     */
    public static void log(String tag, Object... msgs) {
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(msg);
        }
        Log.d(tag, builder.toString());
    }
}

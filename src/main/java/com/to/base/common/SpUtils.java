/*
 * Int counterpart of SpHelper over one private preferences file; despite its name, getInstance
 * builds a new wrapper each call, and putInt writes through apply.
 */
package com.to.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.common.base.BaseApplication;

/**
 * One named preferences file, for counters.
 */
public class SpUtils {

    private final SharedPreferences prefs;

    private SpUtils(String name) {
        prefs = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String name) {
        return new SpUtils(name);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

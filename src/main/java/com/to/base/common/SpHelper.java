/*
 * Wraps one private preferences file of the application. A new wrapper is built on every get, so
 * BaseApplication.getInstance() must already return the app.
 */
package com.to.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.common.base.BaseApplication;

/**
 * One named preferences file. putBoolean writes at once, putBooleanQuick in the background.
 */
public class SpHelper {

    private final SharedPreferences prefs;

    private SpHelper(String name) {
        prefs = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpHelper get(String name) {
        return new SpHelper(name);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously on the calling thread and its success result is dropped;
        // putBooleanQuick uses apply, which returns before the disk write.
        prefs.edit().putBoolean(key, value).commit();
    }

    public void putBooleanQuick(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}

package com.lib.common.base;

import android.app.Application;

/**
 * The application: keeps the one instance for the code that has no context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

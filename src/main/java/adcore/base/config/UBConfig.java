package adcore.base.config;

import android.content.Context;

import com.lib.common.base.BaseApplication;

/**
 * The context the TT network is initialised with: the application's.
 */
public class UBConfig {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}

package adcore.api.sdk;

import android.content.Context;

import com.lib.common.base.BaseApplication;

/**
 * The context the ad networks are initialised with: the application's.
 */
public class AdSdk {

    public static Context getContext() {
        // The application instance, not an activity.
        return BaseApplication.getInstance();
    }
}

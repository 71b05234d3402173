package sdk.core.feature.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.SpHelper;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Offers the app's home-screen widget once, on a splash after the first launch.
 */
public class WidgetHelper {

    private static final WidgetHelper INSTANCE = new WidgetHelper();
    private AlertDialog dialog;

    public static WidgetHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Every widget call goes through the application's AppWidgetManager, so the ones made from a
     * screen and the ones made from the application see the same widgets.
     */
    private static AppWidgetManager manager(Context context) {
        return AppWidgetManager.getInstance(context.getApplicationContext());
    }

    private AppWidgetProviderInfo provider(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        AppWidgetManager manager = manager(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return null;
        }
        List<AppWidgetProviderInfo> providers = manager.getInstalledProvidersForPackage(context.getPackageName(), null);
        return providers == null || providers.isEmpty() ? null : providers.get(0);
    }

    /**
     * True when the app has a widget, the launcher can pin it, and it has not been offered yet.
     */
    public boolean needsShow() {
        Context context = BaseApplication.getInstance();
        return provider(context) != null
                && !SpHelper.get("sp_name_withdraw").getBoolean("sp_key_widget_has_splash_showed", false);
    }

    public void show(final Activity activity, String from) {
        final AppWidgetProviderInfo info = provider(activity);
        if (info == null) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.to_widget_offer)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            manager(activity).requestPinAppWidget(info.provider, null, null);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public boolean canRequestPin(Context context) {
        return provider(context) != null;
    }

    /**
     * Whether one of the app's widgets is on the home screen.
     */
    public boolean isWidgetAdded() {
        Context context = BaseApplication.getInstance();
        AppWidgetProviderInfo info = provider(context);
        return info != null && manager(context).getAppWidgetIds(info.provider).length > 0;
    }

    /**
     * Asks the launcher to pin the app's widget. An automatic request (not a tap) is remembered,
     * so the screens that make one do so at most once a day.
     */
    public void addWidget(Context context, boolean auto) {
        AppWidgetProviderInfo info = provider(context);
        if (info == null) {
            return;
        }
        if (auto) {
            SharedPrefs.getInstance("cleaner_cache").putLong("sp_key_auto_widget_time", System.currentTimeMillis());
        }
        manager(context).requestPinAppWidget(info.provider, null, null);
    }

    /**
     * Closes the offer if it is still open.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

package com.lanlevio.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.wifimaster.clean.appicon.AppIconCache;
import com.lanlevio.wifimaster.view.activity.notify.InstallNotifyActivity;
import com.lanlevio.wifimaster.view.activity.notify.UninstallNotifyActivity;
import com.lib.common.event.CleanEvent;
import com.lib.common.event.EventBusHelper;

/**
 * Hears apps being installed and removed, and schedules the screen that offers to clean after
 * them, and has the installed-app count recounted. Registered at run time (package broadcasts no
 * longer reach manifest receivers).
 */
public class PkgReceiver extends BroadcastReceiver {

    /**
     * The application the receiver is registered with; one receiver per application.
     */
    private static Context registeredOn;

    public static void register(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Compared by identity: a second call from the same application does not register a second
        // receiver, which would double every event.
        if (registeredOn == app) {
            return;
        }
        registeredOn = app;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: data; without this scheme the filter matches none of
        // them.
        filter.addDataScheme("package");
        app.registerReceiver(new PkgReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An update removes and adds the package again, with EXTRA_REPLACING set on both.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // Neither half of an update counts as an install or a removal, and no recount is
            // posted.
            return;
        }
        // The scheme-specific part of "package:a.b" is the package name, "a.b".
        String pkg = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // The label and icon are kept now, while the package can still be read.
            AppIconCache.cacheAppIcon(context, pkg);
            InstallNotifyActivity.scheduleInstallNotify(context, pkg);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            UninstallNotifyActivity.scheduleUninstallNotify(context, pkg);
        }
        // The tools row recounts the installed apps.
        EventBusHelper.post(new CleanEvent(262));
    }
}

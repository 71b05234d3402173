package com.lanlevio.wifimaster.viewmodel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.model.AppItem;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.SchedulerTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps a speed-up or a cooling works on: the user apps that are installed and not stopped,
 * and the closing of their background processes.
 */
public class AccelerateViewModel extends ViewModel {

    /**
     * The apps found by scanApps(), each selected.
     */
    public final MutableLiveData<List<AppItem>> appList = new MutableLiveData<>();
    /**
     * How many apps are still to be closed; 0 when the work is done.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    /**
     * Holds the scan and close subscriptions, which are cleared with the view model.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void scanApps() {
        disposables.add(Observable.fromCallable(() -> {
            Context ctx = BaseApplication.getInstance();
            PackageManager pm = ctx.getPackageManager();
            List<AppItem> apps = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                // System apps, apps that are stopped (not started since install or force-stopped)
                // and this app itself are left out.
                int flags = info.applicationInfo.flags;
                // One mask covers both flags. A stopped user app is skipped just like a system
                // app.
                if ((flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) != 0
                        || info.packageName.equals(ctx.getPackageName())) {
                    continue;
                }
                AppItem item = new AppItem();
                item.packageInfo = info;
                // Every app starts selected, so accelerate closes all of them unless some are
                // unchecked first.
                item.selected = true;
                apps.add(item);
            }
            return apps;
        }).compose(new SchedulerTransformer<>()).subscribe(appList::setValue));
    }

    /**
     * Closes the background processes of the selected apps. progress first holds their count and
     * then counts down to 0.
     */
    public void accelerate(List<AppItem> apps) {
        // Names are taken before the work starts. Selection changes made during the run do not
        // affect it.
        final List<String> packages = new ArrayList<>();
        for (AppItem item : apps) {
            if (item.selected) {
                packages.add(item.packageInfo.packageName);
            }
        }
        disposables.add(Observable.<Integer>create(emitter -> {
            ActivityManager am = (ActivityManager) BaseApplication.getInstance()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            int left = packages.size();
            // The full count comes first: 3 apps give 3, 2, 1, 0. With nothing selected, only 0 is
            // emitted, which reads as done.
            emitter.onNext(left);
            for (String pkg : packages) {
                am.killBackgroundProcesses(pkg);
                emitter.onNext(--left);
            }
            emitter.onComplete();
        }).compose(new SchedulerTransformer<>()).subscribe(progress::setValue));
    }

    @Override
    protected void onCleared() {
        // Disposes every pending scan or close, so no result is set after the view model is gone.
        disposables.clear();
    }
}

// Stand-in for RxPermissions (no registry serves it): asks the system for runtime permissions
// through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return new Request(permissions);
    }

    /** The answer to one request: true once when every permission is granted, false otherwise. */
    private class Request extends Observable<Boolean> {

        private final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        @Override
        protected void subscribeActual(Observer<? super Boolean> observer) {
            // With no permissions the loop leaves granted true, so this stub emits true, while
            // RxPermissions throws IllegalArgumentException for an empty request.
            boolean granted = true;
            for (String permission : permissions) {
                granted &= isGranted(permission);
            }
            if (granted) {
                Observable.just(true).subscribe(observer);
                return;
            }
            PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.subject.subscribe(observer);
            // Every listed permission goes to the system again, granted ones included, while
            // RxPermissions leaves already granted ones out of the system request.
            fragment.requestPermissions(permissions, 42);
        }
    }

    public static class PermissionFragment extends Fragment {

        PublishSubject<Boolean> subject = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> answered = subject;
            subject = PublishSubject.create();
            answered.onNext(granted);
            answered.onComplete();
        }
    }
}

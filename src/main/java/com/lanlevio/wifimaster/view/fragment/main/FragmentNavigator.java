/*
 * Lets fragments drive MainActivity's fragment stack through a process-wide singleton that holds
 * the activity only weakly. MainActivity must call bind before any navigation call has an effect.
 * Before binding, after unbind, or once the activity has been collected, every method does
 * nothing. showRubbishFragment and showDetailFragment replace whatever sits in the
 * fl_fragment_detail container and push that change onto the back stack. removeRubbishFragment
 * takes the cleaning screen out by its tag, which RubbishCleanFragment.openResultPage relies on.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import androidx.fragment.app.FragmentManager;

import com.lanlevio.wifimaster.view.activity.MainActivity;

import java.lang.ref.WeakReference;

import tp.almighty.wifimaster.R;

public class FragmentNavigator {

    /**
     * Weak so that the singleton, which outlives activities, does not keep a finished MainActivity
     * alive; null means never bound or unbound.
     */
    private WeakReference<MainActivity> activityRef;

    private FragmentNavigator() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that creation thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final FragmentNavigator INSTANCE = new FragmentNavigator();
    }

    public static FragmentNavigator getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Replaces any earlier binding, so a recreated activity simply binds again; the old reference
     * is cleared first.
     */
    public void bind(MainActivity mainActivity) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        activityRef = new WeakReference<>(mainActivity);
    }

    /**
     * If the activity was already collected, the field stays non-null, but isAttached still
     * reports false, so later calls remain no-ops.
     */
    public void unbind() {
        if (isAttached()) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public boolean isAttached() {
        return activityRef != null && activityRef.get() != null;
    }

    public void goBack() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().onBackPressed();
        }
    }

    public void removeRubbishFragment() {
        if (activityRef != null && activityRef.get() != null) {
            MainActivity activity = activityRef.get();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The tag must match the one used in showRubbishFragment, or this lookup finds
            // nothing.
            RubbishCleanFragment rubbishFragment = (RubbishCleanFragment) supportFragmentManager.findFragmentByTag("app_rubbish_clean_fragment");
            // Only a visible cleaning fragment is removed; a hidden or absent one leaves the stack
            // untouched.
            if (rubbishFragment != null && rubbishFragment.isVisible()) {
                // commitAllowingStateLoss lets the transaction run even after the activity saved
                // its state, at the cost that this change may be lost on restore.
                supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .remove(rubbishFragment).commitAllowingStateLoss();
            }
        }
    }

    public void showRubbishFragment(boolean cleanAll) {
        if (activityRef != null && activityRef.get() != null) {
            MainActivity activity = activityRef.get();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            RubbishCleanFragment fragment = RubbishCleanFragment.newInstance(cleanAll);
            // addToBackStack makes a back press, including goBack, undo this replace and restore
            // the previous content of the container.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail, fragment, "app_rubbish_clean_fragment")
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    public void showDetailFragment() {
        if (activityRef != null && activityRef.get() != null) {
            MainActivity activity = activityRef.get();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            AppRubbishDetailFragment fragment = new AppRubbishDetailFragment();
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail, fragment, "rubbish_detail_fragment")
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }
}

package sdk.core.feature.helper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Whether a popup (a dialog fragment) is open over a screen.
 */
public class FragmentChecker {

    public static boolean check(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded() && !fragment.isHidden()) {
                return true;
            }
        }
        return false;
    }
}

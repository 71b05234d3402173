package sdk.core.base.placement;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app asks for on its splash: location (for the Wi-Fi list and the
 * ad networks) and phone state (for the ad networks).
 */
public class PermissionChecker {

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * True when all are granted already. Otherwise asks for the missing ones and returns false;
     * the answer arrives in the activity's onRequestPermissionsResult with the request code.
     */
    public static boolean request(Activity activity, int requestCode) {
        // Only permissions not yet granted are asked for, so a granted one never prompts again.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The request is asynchronous, and its result lists only the permissions asked for here. A
        // permission the user refused for good may get no dialog, but a result still arrives.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}

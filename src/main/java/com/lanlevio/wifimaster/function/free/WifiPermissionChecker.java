package com.lanlevio.wifimaster.function.free;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether a permission the Wi-Fi and clean functions need is still to be granted: the main
 * screen then shows its permission shortcut and, after a function, the permission guide.
 */
public class WifiPermissionChecker {

    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True as soon as one permission in PERMISSIONS is not granted; false when all are granted or
     * the list is empty.
     */
    public static boolean isPermissionMissing(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}

package com.to.base.common;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's user id for ad requests: its Android id.
 */
public class MachineUtils {

    /**
     * Read on every call; nothing is cached here.
     */
    public static String getUserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

// Stand-in for AnyThink's native loader, under the names the callers spell
// (com.anythink.nativead.api.uada4_2): 뒈() loads, answering a non-empty placement id with a plain
// ad and an empty one with an error, on the main thread; 궤() hands out the loaded ad; 궤(map)
// takes the local extras. No network.
package com.anythink.nativead.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

import mediation.core.common.api.AdErrorCause;

public class uada4_2 {

    private final String placementId;
    private final ubdb8 listener;
    private uc6e8 ad;

    public uada4_2(Activity activity, String placementId, ubdb8 listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void 궤(Map<String, Object> localExtras) {
    }

    public uc6e8 궤() {
        return ad;
    }

    public void 뒈() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.궤(new AdErrorCause(-1, "empty placement id"));
                } else {
                    ad = new uc6e8(placementId);
                    listener.궤();
                }
            }
        });
    }
}

// Stand-in for the keep-alive library's live-wallpaper guide (com.fanjun.keeplive.KeepLive; no
// registry serves it, and the public KeepLive has no wallpaper guide, so the method bears a name
// that says what it does): setting the app as live wallpaper needs a wallpaper service and the
// system picker, which are not here, so the guide ends at once without a wallpaper set.
package com.fanjun.keeplive;

import android.app.Application;

import com.to.external.FingerGuidePaperCallback;

public class KeepLive {

    public static void showWallpaperGuide(Application application, int paperRes, FingerGuidePaperCallback callback) {
        callback.onGuideFinished(false);
    }
}

package com.lanlevio.wifimaster.guide;

import android.app.Activity;

import com.lib.common.utils.SharedPrefs;
import com.to.external.FingerGuidePaperCallback;

/**
 * Runs the live-wallpaper guide once, on the first start of the main screen, then lets the host
 * build its pages. After an exit ad the guide is skipped. When the wallpaper was set, the host
 * goes on to its auto-start step.
 */
public class WallpaperGuideController {

    public interface GuideHost {
        void showGuide(FingerGuidePaperCallback callback);

        void finishGuide();

        void openAutoStartSettings();
    }

    private final GuideHost host;
    private final boolean fromExitAd;
    private boolean started;
    /**
     * True from construction; unregister clears it, and nothing sets it again.
     */
    private boolean registered = true;

    public WallpaperGuideController(GuideHost host, boolean fromExitAd) {
        this.host = host;
        this.fromExitAd = fromExitAd;
    }

    public void start() {
        // Repeated calls, for example on each resume, run the guide at most once per controller.
        if (started) {
            return;
        }
        started = true;
        SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
        if (fromExitAd || prefs.getBoolean("sp_key_wallpaper_guide_shown", false)) {
            host.finishGuide();
            return;
        }
        // Marked shown before the guide appears, so a guide that is interrupted is not offered
        // again.
        prefs.putBoolean("sp_key_wallpaper_guide_shown", true);
        // The host must be an Activity; any other host fails this cast.
        host.showGuide(new FingerGuidePaperCallback((Activity) host) {
            @Override
            public void onGuideFinished(boolean wallpaperSet) {
                if (!registered) {
                    return;
                }
                host.finishGuide();
                if (wallpaperSet) {
                    host.openAutoStartSettings();
                }
            }
        });
    }

    /**
     * The host is going away: a guide that ends later changes nothing.
     */
    public void unregister() {
        registered = false;
    }
}

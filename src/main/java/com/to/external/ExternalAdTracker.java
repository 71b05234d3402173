package com.to.external;

import android.app.Activity;

import com.to.base.common.AdLog;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import mediation.client.api.AdError2;

/**
 * Ad errors of the app's own screens, and the live-wallpaper guide that the splash offers before
 * it leaves.
 */
public class ExternalAdTracker {

    private static final ExternalAdTracker INSTANCE = new ExternalAdTracker();

    public static ExternalAdTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Reports an ad error under its code and message.
     */
    public static void track(AdError2 error) {
        AdReport.Builder builder = new AdReport.Builder();
        builder.setEventId("ad_error");
        // A null error still sends an "ad_error" event, only without a code or message.
        if (error != null) {
            builder.setResultCode(error.getCode());
            builder.setExtra(error.getMessage());
        }
        // The builder drops null values, so a null code or message is left out of the report.
        ReportSender.send(builder.build());
    }

    /**
     * Starts the live-wallpaper guide with the wallpaper image the server provides. The app ships
     * no wallpaper service and there is no server here, so no guide starts: returns false and the
     * caller goes on at once.
     */
    public boolean initLiveWallPaperServiceByNetImg(Activity activity, FingerGuidePaperCallback callback) {
        // The callback is not invoked here; the caller has only the false return to go on from.
        AdLog.log("ToSdk", "ExternalAdTracker", "initLiveWallPaperServiceByNetImg", "no wallpaper image");
        return false;
    }
}

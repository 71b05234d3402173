// Stand-in for the mediation SDK's interstitial (mediation.sdk.interstitial.api.InterstitialAd): a
// load for a non-empty code id answers with a plain ad, an empty id with an error. show() opens a
// dialog holding a placeholder that shows "Ad" and reports the show; a tap reports a click, and
// closing the dialog reports the close. Callbacks arrive on the main thread; no network.
package mediation.sdk.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String codeId;
    private InterstitialAdLoadListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String codeId) {
        this.codeId = codeId;
    }

    public void setAdListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(codeId)) {
                    if (listener != null) {
                        listener.onAdLoadFailed(new AdErrorCause(-1, "empty code id"));
                    }
                    return;
                }
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        final AdEventInfo info = new AdEventInfo(13, codeId, "interstitial");
        ready = false;
        TextView adView = new TextView(activity);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(info);
                }
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onAdClose(info);
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow(info);
        }
    }
}

// Stand-in for the mediation SDK's splash ad (mediation.sdk.splash.api.SplashAd): a load for a
// non-empty code id answers with a plain placeholder that shows "Ad", an empty id with an error.
// Shown in a container it reports the show, a tap reports a click, and after three seconds the
// splash dismisses itself. Callbacks arrive on the main thread; no network.
package mediation.sdk.splash.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;

public class SplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String codeId;
    private final SplashAdListener listener;
    private boolean ready;

    public SplashAd(Activity activity, String codeId, SplashAdListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setExtras(Map<String, Object> extras) {
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(codeId)) {
                    listener.onAdFailed(new AdErrorCause(-1, "empty code id"));
                } else {
                    ready = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity, final ViewGroup container) {
        final AdEventInfo info = new AdEventInfo(0, codeId, "splash");
        final TextView adView = new TextView(activity);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(info);
            }
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(info);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(adView);
                listener.onAdDismiss(info);
            }
        }, 3000);
    }
}

// Stand-in for the GDT SDK's splash ad (com.qq.e.ads.splash.SplashAD): fetchAndShowIn answers a
// non-empty position id with a plain placeholder that shows "Ad" in the container (loaded, present,
// exposure), a tap reports a click, and after three seconds it dismisses itself; an empty id gets
// onNoAD. Callbacks arrive on the main thread; no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay, Map<String, String> requestInfo) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(-1, "empty position id"));
                    return;
                }
                final TextView adView = new TextView(activity);
                adView.setText("Ad");
                adView.setGravity(Gravity.CENTER);
                adView.setBackgroundColor(Color.LTGRAY);
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                listener.onADLoaded(System.currentTimeMillis() + 3000);
                container.removeAllViews();
                container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                listener.onADExposure();
                // onADTick is never called here, while the GDT SDK reports the countdown through
                // it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(adView);
                        listener.onADDismissed();
                    }
                }, 3000);
            }
        });
    }
}

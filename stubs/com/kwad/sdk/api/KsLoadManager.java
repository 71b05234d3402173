// Stand-in for Kuaishou's loader (com.kwad.sdk.api.KsLoadManager): answers a positive position id
// with plain ads and any other with onError, on the main thread. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scene.getPosId() <= 0) {
                    listener.onError(-1, "no position id");
                } else {
                    listener.onSplashScreenAdLoad(new KsSplashScreenAd());
                }
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scene.getPosId() <= 0) {
                    listener.onError(-1, "no position id");
                    return;
                }
                List<KsDrawAd> ads = new ArrayList<>();
                for (int i = 0; i < scene.getAdNum(); i++) {
                    ads.add(new KsDrawAd());
                }
                listener.onDrawAdLoad(ads);
            }
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        // The scene is ignored, so any position id, even zero, gets a page.
        return new KsContentPage();
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }
}

/*
 * Wraps a TT express native ad, which the network renders itself. render installs the interaction
 * listener, then starts rendering. The outcome arrives later through that listener: success
 * reports the rendered view as exposed, failure reports an AdError2 built from the network's code
 * and message. resume, pause and destroy do nothing.
 */
package com.to.adsdk.wrapper.nativead;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdCallback;

import mediation.client.api.AdError2;

/**
 * A TT express native ad: the network renders it; the rendered view is handed to the listener.
 */
public class NativeExpressAdWrap extends BaseNativeAdWrapper {

    private final TTNativeExpressAd expressAd;

    public NativeExpressAdWrap(AdCallback callback, TTNativeExpressAd expressAd) {
        super(callback);
        this.expressAd = expressAd;
    }

    @Override
    public void render(Activity activity, final NativeAdListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Set before render() so that the render callbacks reach this listener.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClicked(view);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (listener != null) {
                    // The int code becomes the error's string code, for example 101 becomes "101".
                    listener.onAdFailed(new AdError2(String.valueOf(code), msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (listener != null) {
                    // Exposure is tied to render success, not to onAdShow; the reported width and
                    // height are dropped.
                    listener.onAdExposed(view, adPosition);
                }
            }
        });
        // Returns at once; the result comes through the listener set above.
        expressAd.render();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}

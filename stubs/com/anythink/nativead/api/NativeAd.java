// Stand-in for AnyThink's loaded native ad (com.anythink.nativead.api.NativeAd): renderAdView lets
// the renderer build and fill the view, prepare(view, clickViews, params) makes the views
// clickable; the first attach of the view reports the impression. destory() (the SDK's spelling)
// destroys, onPause() pauses, onResume() resumes (nothing to do without video).
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import mediation.core.common.api.AdEventInfo;

public class NativeAd {

    private final CustomNativeAd material;
    private final AdEventInfo info;
    private ATNativeEventListener eventListener;
    private boolean impressed;

    NativeAd(String codeId) {
        material = new CustomNativeAd(codeId);
        info = new AdEventInfo(11, codeId, "native");
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /**
     * This stub drops the listener, unlike AnyThink, which calls it when the ad's close button is
     * tapped.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<CustomNativeAd> renderer) {
        // The firm id is fixed at 1 here, whereas AnyThink passes the network firm id of the ad
        // source that filled.
        View view = renderer.createView(adView.getContext(), 1);
        renderer.renderAdView(view, material);
        if (view.getParent() == null) {
            adView.addView(view);
        }
    }

    public void prepare(final ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            if (eventListener != null) {
                                eventListener.onAdClicked(adView, info);
                            }
                        }
                    });
                }
            }
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!impressed && eventListener != null) {
                    impressed = true;
                    eventListener.onAdImpressed(adView, info);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destory() {
        eventListener = null;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

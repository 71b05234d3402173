// Stand-in for AnyThink's loaded native ad, under the names the callers spell
// (com.anythink.nativead.api.uc6e8): 궤(view, renderer) lets the renderer build and fill the view,
// 궤(view, clickViews, params) makes the views clickable; the first attach of the view reports the
// impression. 궤() destroys, 눼() pauses, 뒈() resumes (nothing to do without video).
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import mediation.core.common.api.AdEventInfo;

public class uc6e8 {

    private final com.anythink.nativead.ub488.ub23c.uada4_2 material;
    private final AdEventInfo info;
    private ubb6c eventListener;
    private boolean impressed;

    uc6e8(String codeId) {
        material = new com.anythink.nativead.ub488.ub23c.uada4_2(codeId);
        info = new AdEventInfo(11, codeId, "native");
    }

    public void 궤(ubb6c listener) {
        eventListener = listener;
    }

    public void 궤(ub488_2 listener) {
    }

    public void 궤(ATNativeAdView adView, ub23c_2<com.anythink.nativead.ub488.ub23c.uada4_2> renderer) {
        View view = renderer.궤(adView.getContext(), 1);
        renderer.궤(view, material);
        if (view.getParent() == null) {
            adView.addView(view);
        }
    }

    public void 궤(final ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            if (eventListener != null) {
                                eventListener.궤(adView, info);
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
                    eventListener.눼(adView, info);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void 궤() {
        eventListener = null;
    }

    public void 눼() {
    }

    public void 뒈() {
    }
}

/*
 * Wraps a TT feed ad for the native ad flow. render places the network's view in a new full-width
 * frame and registers that frame for clicks. It then reports the frame as exposed right away.
 * resume, pause and destroy do nothing.
 */
package com.to.adsdk.wrapper.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.to.adsdk.AdCallback;

/**
 * A TT feed ad: rendered as the network's own view in a frame, which takes the clicks.
 */
public class FeedAdWrap extends BaseNativeAdWrapper {

    private final TTFeedAd feedAd;

    public FeedAdWrap(Activity activity, AdCallback callback, TTFeedAd feedAd) {
        super(callback);
        this.feedAd = feedAd;
    }

    @Override
    public void render(Activity activity, final NativeAdListener listener) {
        // A null or finishing activity returns without any listener call, so the caller hears
        // nothing about this render.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FrameLayout container = new FrameLayout(activity);
        container.addView(feedAd.getAdView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The frame is both the container and the clickable view; the network's own onAdShow is
        // ignored.
        feedAd.registerViewForInteraction(container, container, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTFeedAd ad) {
                if (listener != null) {
                    listener.onAdClicked(view);
                }
            }

            @Override
            public void onAdShow(TTFeedAd ad) {
            }
        });
        // Exposure is reported as soon as registration is done, not when the network reports the
        // ad shown, and it passes the inherited adPosition.
        if (listener != null) {
            listener.onAdExposed(container, adPosition);
        }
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

/*
 * Renders an Anythink native ad into a reusable FrameLayout: createView makes the container and
 * records the network firm id, and renderAdView either inserts the network's express view or
 * inflates a NativeStyle layout chosen from the config and that id. It then fills the layout and
 * wires the style's dislike views to remove the container and notify the ClickCloseListener.
 * getClickableViews exposes the chosen style's clickable views for prepare.
 */
package com.to.adsdk.wrapper.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.to.adsdk.AdCallback;
import com.to.adsdk.wrapper.nativead.render.NativeRenderData;
import com.to.adsdk.nativead.render.NativeStyle;
import com.to.adsdk.nativead.render.NativeStyle2YesNoRenderer;
import com.to.adsdk.nativead.render.NativeStyleFactory;
import com.to.base.common.ClickUtil;

import java.util.List;

public class NativeAdViewBinder implements com.anythink.nativead.api.ATNativeAdRenderer<com.anythink.nativead.unitgroup.api.CustomNativeAd> {

    Context context;
    View mediaContainer;
    ClickCloseListener closeListener;
    private NativeStyle nativeStyle;
    int networkFirmId;
    private AdCallback adConfig;

    public NativeAdViewBinder(Context context, AdCallback config) {
        this.context = context;
        adConfig = config;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // The container is created once and reused; later calls only update networkFirmId, and their
        // context is not used.
        this.networkFirmId = networkFirmId;
        if (mediaContainer == null) {
            mediaContainer = new FrameLayout(context);
            mediaContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return mediaContainer;
    }

    @Override
    public void renderAdView(final View mediaView, com.anythink.nativead.unitgroup.api.CustomNativeAd nativeAd) {
        // Express ads skip styles: the network's media view is added on a white background,
        // nativeStyle is not assigned and no close wiring happens.
        if (nativeAd.isNativeExpress()) {
            mediaView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            View adMediaView = nativeAd.getAdMediaView(mediaView, mediaView.getWidth());
            ((ViewGroup) mediaView).addView(adMediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }

        // Depends on the networkFirmId recorded by the container call, which is 0 until that call
        // runs.
        nativeStyle = NativeStyleFactory.createStyle(adConfig, String.valueOf(networkFirmId));
        // Only the yes/no renderer triggers onAdShown, which AnythinkNativeAdWrapper uses to set
        // its clicked flag.
        if (nativeStyle instanceof NativeStyle2YesNoRenderer) {
            if (closeListener != null) {
                closeListener.onAdShown();
            }
        }
        // A null style from the factory leaves the container empty and getClickableViews returning
        // null.
        if (nativeStyle != null) {
            View view = LayoutInflater.from(context).inflate(nativeStyle.getLayoutId(), null);
            ((ViewGroup) mediaView).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (nativeAd != null) {
                nativeStyle.render(context, view, new NativeRenderData(adConfig, nativeAd));
            }

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early for a click that ClickUtil treats as too fast, so such a tap
                    // neither removes views nor calls onAdClose.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    ViewGroup parent = (ViewGroup) mediaView.getParent();
                    if (parent != null) {
                        // For network firm "8" every child of the parent is removed, not just the
                        // media view.
                        if ("8".equals(String.valueOf(networkFirmId))) {
                            parent.removeAllViews();
                        } else {
                            parent.removeView(mediaView);
                        }
                    }
                    if (closeListener != null) {
                        closeListener.onAdClose();
                    }
                }
            };
            // Each non-null dislike view shares the same listener; a null list wires nothing, so
            // the ad then has no close control from this binder.
            List<View> dislikeViews = nativeStyle.getDislikeViews();
            if (dislikeViews != null) {
                for (View v : dislikeViews) {
                    if (v != null) {
                        v.setOnClickListener(listener);
                    }
                }
            }
        }
    }

    /**
     * Null until renderAdView has chosen a style, and always null for express ads unless an
     * earlier render chose one.
     */
    public List<View> getClickableViews() {
        if (nativeStyle != null) {
            return nativeStyle.getClickableViews();
        }
        return null;
    }

    public void setCloseListener(ClickCloseListener listener) {
        closeListener = listener;
    }

    /**
     * onAdShown is raised from renderAdView for one style; onAdClose from a dislike click after
     * the container is removed.
     */
    public interface ClickCloseListener {
        void onAdClose();
        void onAdShown();
    }
}

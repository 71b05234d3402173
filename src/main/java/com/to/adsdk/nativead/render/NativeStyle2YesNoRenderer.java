/*
 * Renders the style-2 card with an added no button that counts as a dislike target, and takes yes
 * and no labels from the app-wide native ad config. render binds views from the container into
 * fields and fills texts, logo, icon and image or video. Only after that does it apply the config
 * labels, so they override the ad's button text. The click and dislike lists read those fields and
 * hold nulls until render has run. No background color from the callback is applied here.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.wrapper.nativead.data.NativeAdData;
import com.to.base.common.AdLog;
import com.to.base.common.ImageLoader;
import tp.almighty.wifimaster.R;

import app.config.NativeAdConfig;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class NativeStyle2YesNoRenderer implements NativeStyle {
    
    private TextView installButton;
    private TextView noButton;
    private ViewGroup contentImageArea;
    private View dislikeView;
    
    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_2_yes_no;
    }

    @Override
    public List<View> getDislikeViews() {
        // Both the dislike icon and the no button are reported, in that order.
        List<View> dislikeViews = new ArrayList<>();
        dislikeViews.add(dislikeView);
        dislikeViews.add(noButton);
        return dislikeViews;
    }

    @Override
    public List<View> getClickableViews() {
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(contentImageArea);
        return clickableViews;
    }

    @Override
    public void render(Context context, View container, NativeAdData adData) {
        installButton = container.findViewById(R.id.native_ad_install_btn);
        contentImageArea = container.findViewById(R.id.native_ad_content_image_area);
        dislikeView = container.findViewById(R.id.btn_dislike);
        // The no button is dereferenced whenever a config exists, so the layout must contain
        // btn_no.
        noButton = container.findViewById(R.id.btn_no);

        TextView titleTextView = container.findViewById(R.id.native_ad_title);
        TextView descTextView = container.findViewById(R.id.native_ad_desc);
        TextView sourceTextView = container.findViewById(R.id.native_ad_from);
        ViewGroup iconArea = container.findViewById(R.id.native_ad_image);
        ImageView logoImageView = container.findViewById(R.id.native_ad_logo);

        titleTextView.setText(adData.getTitle());
        descTextView.setText(adData.getDescription());
        // A null or empty source hides the line with GONE.
        if (!TextUtils.isEmpty(adData.getAdFrom())) {
            sourceTextView.setText(adData.getAdFrom() != null ? adData.getAdFrom() : "");
        } else {
            sourceTextView.setVisibility(View.GONE);
        }
        
        logoImageView.setImageBitmap(adData.getLogoBitmap());
        View adIconView = adData.getAdIconView();
        // An icon view from the ad is used as is. Otherwise an ImageView is loaded from the
        // ad-choice URL if it is non-empty, else from the icon URL.
        if (adIconView != null) {
            AdLog.log("ToNativeRenderStyle2ForYesNo", "adIconView != null");
            iconArea.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView iconImageView = new ImageView(context);
            iconArea.addView(iconImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(adData.getAdChoiceIconUrl())) {
                AdLog.log("ToNativeRenderStyle2ForYesNo", "getAdChoiceIconUrl", adData.getAdChoiceIconUrl());
                new ImageLoader().load(iconImageView, adData.getAdChoiceIconUrl());
            } else {
                AdLog.log("ToNativeRenderStyle2ForYesNo", "getIconImageUrl", adData.getIconImageUrl());
                new ImageLoader().load(iconImageView, adData.getIconImageUrl());
            }
        }
        
        // getWidth returns 0 if the area has not been laid out yet. A null result selects the
        // image branch.
        View videoView = adData.createVideoView(context, contentImageArea,contentImageArea.getWidth());
        if (videoView != null) {
            // No parent is given at inflation, so sizing comes from the params passed to addView.
            View videoAdView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoContainer = videoAdView.findViewById(R.id.video_lay);
            videoContainer.addView(videoView);
            contentImageArea.addView(videoAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            
        } else {
            ImageView imageView = new ImageView(context);
            new ImageLoader().load(imageView, adData.getImageUrl());
            imageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            contentImageArea.addView(imageView, layoutParams);
        }
        // Set after the media and before the config, so the ad's text stays unless yesText
        // replaces it.
        installButton.setText(adData.getButtonText());
        
        // Fetched on each render. When it is null, neither label changes and the no button keeps
        // the layout's visibility.
        NativeAdConfig nativeAdConfig = AppConfig.getNativeAdConfig();
        // 自定义yesText，noText
        if (nativeAdConfig != null) {
            
            if (!TextUtils.isEmpty(nativeAdConfig.yesText)) {
                installButton.setText(nativeAdConfig.yesText);
            }

            // noText alone decides the no button: for example, noText "Skip" shows it with that
            // label, while null or empty hides it with GONE.
            if (!TextUtils.isEmpty(nativeAdConfig.noText)) {
                noButton.setVisibility(View.VISIBLE);
                noButton.setText(nativeAdConfig.noText);
            }else{
                noButton.setVisibility(View.GONE);

            }
            
        }
        
    }
}

/*
 * Fills a card layout with one native ad, without any dislike view or decoration. render binds the
 * install button and content area into fields that getClickableViews reads. It then sets texts,
 * logo and icon and adds a video wrapper or an image to the content area. getDislikeViews returns
 * null rather than an empty list, so callers must handle null.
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

import java.util.ArrayList;
import java.util.List;

public class NativeStyleDefaultRenderer implements NativeStyle {
    
    /**
     * Bound by render. It is null before render runs, and getClickableViews then holds two nulls.
     */
    private TextView installButton;
    private ViewGroup contentImageArea;
    
    @Override
    public int getLayoutId() {
        // render dereferences the ids it finds here without checks, so this layout must contain
        // them.
        return R.layout.to_layout_native_ad_6;
    }

    @Override
    public List<View> getDislikeViews() {
        // Returns null, not an empty list, because this style has no dislike view.
        return null;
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
        TextView titleTextView = container.findViewById(R.id.native_ad_title);
        TextView descTextView = container.findViewById(R.id.native_ad_desc);
        TextView sourceTextView = container.findViewById(R.id.native_ad_from);
        ViewGroup iconArea = container.findViewById(R.id.native_ad_image);
        ImageView logoImageView = container.findViewById(R.id.native_ad_logo);
        titleTextView.setText(adData.getTitle());
        descTextView.setText(adData.getDescription());
        installButton.setText(adData.getButtonText());
        
        // A null or empty source hides the line with GONE, freeing its space.
        if (!TextUtils.isEmpty(adData.getAdFrom())) {
            sourceTextView.setText(adData.getAdFrom() != null ? adData.getAdFrom() : "");
        } else {
            sourceTextView.setVisibility(View.GONE);
        }
        
        logoImageView.setImageBitmap(adData.getLogoBitmap());
        // A ready icon view from the ad takes precedence, and the URL fallback follows below.
        View adIconView = adData.getAdIconView();
        if (adIconView != null) {
            AdLog.log("ToNativeRenderStyleDefault", "adIconView != null");
            // MATCH_PARENT fills the icon area in both directions. addView appends, so a second render adds
            // a second icon.
            iconArea.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView iconImageView = new ImageView(context);
            iconArea.addView(iconImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The ad-choice URL is used first when non-empty, the icon URL otherwise. For example,
            // with both set only the ad-choice image is loaded.
            if (!TextUtils.isEmpty(adData.getAdChoiceIconUrl())) {
                AdLog.log("ToNativeRenderStyleDefault", "getAdChoiceIconUrl", adData.getAdChoiceIconUrl());
                new ImageLoader().load(iconImageView, adData.getAdChoiceIconUrl());
            } else {
                AdLog.log("ToNativeRenderStyleDefault", "getIconImageUrl", adData.getIconImageUrl());
                new ImageLoader().load(iconImageView, adData.getIconImageUrl());
            }
        }
        
        // getWidth is 0 before the area's first layout. A null video selects the image branch.
        View videoView = adData.createVideoView(context, contentImageArea,contentImageArea.getWidth());
        if (videoView != null) {
            // Inflated without a parent, so the addView params give it full width and content
            // height.
            View videoAdView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoContainer = videoAdView.findViewById(R.id.video_lay);
            videoContainer.addView(videoView);
            contentImageArea.addView(videoAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            
        } else {
            ImageView imageView = new ImageView(context);
            new ImageLoader().load(imageView, adData.getImageUrl());
            // With adjustViewBounds, the WRAP_CONTENT height follows the image's aspect ratio.
            imageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            // The params object is reused, so addView applies the same values already set.
            contentImageArea.addView(imageView, layoutParams);
        }
    }
}

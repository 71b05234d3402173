/*
 * Fills a card layout with one native ad: texts, logo, icon and a main image or video. render
 * binds the install button, content area and dislike view from the given container into fields.
 * getClickableViews and getDislikeViews read those fields, so their lists hold nulls until render
 * has run. A non-zero background color from the ad's callback tints the top area. Each render
 * appends new children to the icon and content areas instead of replacing them.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.AdCallback;
import com.to.adsdk.wrapper.nativead.data.NativeAdData;
import com.to.base.common.AdLog;
import com.to.base.common.ImageLoader;
import tp.almighty.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

public class NativeStyle2Renderer implements NativeStyle {
    
    private TextView installButton;
    private ViewGroup contentImageArea;
    private View dislikeView;
    
    @Override
    public int getLayoutId() {
        // render dereferences most views it looks up without null checks, so this layout must
        // contain every id used there.
        return R.layout.to_layout_native_ad_2;
    }

    @Override
    public List<View> getDislikeViews() {
        List<View> dislikeViews = new ArrayList<>();
        dislikeViews.add(dislikeView);
        return dislikeViews;
    }

    @Override
    public List<View> getClickableViews() {
        // Install button first, then content area, both taken from the last render.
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
        TextView titleTextView = container.findViewById(R.id.native_ad_title);
        TextView descTextView = container.findViewById(R.id.native_ad_desc);
        TextView sourceTextView = container.findViewById(R.id.native_ad_from);
        ViewGroup iconArea = container.findViewById(R.id.native_ad_image);
        ImageView logoImageView = container.findViewById(R.id.native_ad_logo);

        AdCallback adCallback = adData.getCallback();
        if(adCallback!=null){
            int backgroundColor = adCallback.getBackgroundColor();
            // The callback is optional, and without it the layout's own background stays. A value
            // of zero counts as no color, so fully transparent black cannot be chosen as a tint.
            if(backgroundColor!=0){
                // This view is looked up only when a color is set, and then it must exist in the
                // layout.
                ViewGroup topBackground = container.findViewById(R.id.top_bg_lay);
                topBackground.setBackgroundColor(backgroundColor);
            }
        }

        titleTextView.setText(adData.getTitle());
        descTextView.setText(adData.getDescription());
        installButton.setText(adData.getButtonText());
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // source line with GONE and frees its space.
        if (!TextUtils.isEmpty(adData.getAdFrom())) {
            sourceTextView.setText(adData.getAdFrom() != null ? adData.getAdFrom() : "");
        } else {
            sourceTextView.setVisibility(View.GONE);
        }
        
        logoImageView.setImageBitmap(adData.getLogoBitmap());
        // A ready-made icon view from the ad takes precedence over loading an icon from a URL.
        View adIconView = adData.getAdIconView();
        if (adIconView != null) {
            AdLog.log("ToNativeRenderStyle2", "adIconView != null");
            // MATCH_PARENT in both directions, so the icon fills the icon area. addView
            // appends, so a second render into the same container adds a second icon.
            iconArea.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The placeholder is attached before loading starts, so it occupies the icon area
            // whatever the load outcome.
            ImageView iconImageView = new ImageView(context);
            iconArea.addView(iconImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A non-empty ad-choice icon URL wins over the icon image URL. With both set, only the
            // ad-choice URL is loaded.
            if (!TextUtils.isEmpty(adData.getAdChoiceIconUrl())) {
                AdLog.log("ToNativeRenderStyle2", "getAdChoiceIconUrl", adData.getAdChoiceIconUrl());
                new ImageLoader().load(iconImageView, adData.getAdChoiceIconUrl());
            } else {
                AdLog.log("ToNativeRenderStyle2", "getIconImageUrl", adData.getIconImageUrl());
                new ImageLoader().load(iconImageView, adData.getIconImageUrl());
            }
        }

        // The width is read now, and getWidth returns 0 if the content area has not been laid out
        // yet. A null result selects the static image branch.
        View videoView = adData.createVideoView(context, contentImageArea,contentImageArea.getWidth());

        if (videoView != null) {
            // Inflated without a parent, so the wrapper's size comes from the params passed to
            // addView below, not from its XML root.
            View videoAdView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoContainer = videoAdView.findViewById(R.id.video_lay);
            videoContainer.addView(videoView);
            // MATCH_PARENT width and WRAP_CONTENT height, so the area's height follows
            // the video layout.
            contentImageArea.addView(videoAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView imageView = new ImageView(context);
            new ImageLoader().load(imageView, adData.getImageUrl());
            // With adjustViewBounds and a WRAP_CONTENT height, the image keeps its aspect ratio
            // and sets the area's height.
            imageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            contentImageArea.addView(imageView, layoutParams);
        }
    }
}

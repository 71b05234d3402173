/*
 * Fills the style-4 card layout with one native ad and then triggers an optional decorating layout
 * found in the container. render stores the install button, content area and dislike view in
 * fields for the click and dislike lists. It sets texts, logo and icon, then puts either a video
 * wrapper or an image into the content area. Decoration follows the media: it runs immediately
 * after a video wrapper is added, or from the image loader's success callback, and not at all when
 * the image load fails. Repeated renders append more children to the icon and content areas.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.NativeDecorateLayout;
import com.to.adsdk.wrapper.nativead.data.NativeAdData;
import com.to.base.common.AdLog;
import com.to.base.common.ImageLoader;
import tp.almighty.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

public class NativeStyle4Renderer implements NativeStyle {
    
    /**
     * Bound by render, and until then getClickableViews returns nulls.
     */
    private TextView installButton;
    
    private ViewGroup contentImageArea;
    private View dislikeView;
    
    @Override
    public int getLayoutId() {
        // render uses the views it finds here without null checks, apart from lay_decorate, so
        // this layout must provide them.
        return R.layout.to_layout_native_ad_4;
    }

    @Override
    public List<View> getDislikeViews() {
        List<View> dislikeViews = new ArrayList<>();
        dislikeViews.add(dislikeView);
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
        TextView titleTextView = container.findViewById(R.id.native_ad_title);
        TextView descTextView = container.findViewById(R.id.native_ad_desc);
        TextView sourceTextView = container.findViewById(R.id.native_ad_from);
        ViewGroup iconArea = container.findViewById(R.id.native_ad_image);
        ImageView logoImageView = container.findViewById(R.id.native_ad_logo);
        titleTextView.setText(adData.getTitle());
        descTextView.setText(adData.getDescription());
        installButton.setText(adData.getButtonText());
        
        // isEmpty covers null and empty alike, and both hide the source line.
        if (!TextUtils.isEmpty(adData.getAdFrom())) {
            sourceTextView.setText(adData.getAdFrom() != null ? adData.getAdFrom() : "");
        } else {
            sourceTextView.setVisibility(View.GONE);
        }
        
        logoImageView.setImageBitmap(adData.getLogoBitmap());
        View adIconView = adData.getAdIconView();
        // An icon view from the ad is preferred. Without one, an ImageView loads the ad-choice URL
        // if it is set, else the icon URL.
        if (adIconView != null) {
            AdLog.log("ToNativeRenderStyle4", "adIconView != null");
            iconArea.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView iconImageView = new ImageView(context);
            iconArea.addView(iconImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(adData.getAdChoiceIconUrl())) {
                AdLog.log("ToNativeRenderStyle4", "getAdChoiceIconUrl", adData.getAdChoiceIconUrl());
                new ImageLoader().load(iconImageView, adData.getAdChoiceIconUrl());
            } else {
                AdLog.log("ToNativeRenderStyle4", "getIconImageUrl", adData.getIconImageUrl());
                new ImageLoader().load(iconImageView, adData.getIconImageUrl());
            }
        }
        
        // A width of 0 is passed if the content area has no layout yet. A null video selects a
        // static image.
        View videoView = adData.createVideoView(context, contentImageArea,contentImageArea.getWidth());
        if (videoView != null) {
            // A null parent means the wrapper takes its size from the addView params below.
            View videoAdView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoContainer = videoAdView.findViewById(R.id.video_lay);
            videoContainer.addView(videoView);
            contentImageArea.addView(videoAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            
            NativeDecorateLayout decorateLayout = container.findViewById(R.id.lay_decorate);
            // Skipped when the layout has no lay_decorate.
            if(decorateLayout!=null)decorateLayout.decorate();
        } else {
            ImageView imageView = new ImageView(context);
            new ImageLoader().load(imageView, adData.getImageUrl(),new ImageLoader.ImageLoadListener(){

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Found again at callback time through the captured container.
                    NativeDecorateLayout decorateLayout = container.findViewById(R.id.lay_decorate);
                    if(decorateLayout!=null)decorateLayout.decorate();
                }

                // A failed load is silent: no decoration and no substitute image.
                @Override
                public void onFailure() {

                }
            });
            // Keeps the aspect ratio, so the WRAP_CONTENT height follows the image.
            imageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            contentImageArea.addView(imageView, layoutParams);
        }
    }
}

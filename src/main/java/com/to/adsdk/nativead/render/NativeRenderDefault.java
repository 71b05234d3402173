/*
 * Fills an inflated native ad layout from a NativeAdData: the title, description, button and
 * source text, a logo bitmap, an icon, and then either a video view or a loaded main image.
 * Callers inflate the layout named by getLayoutId and pass its root to render. They should ask
 * getClickableViews for views only after that, because the list is built from fields that render
 * assigns. This style offers no dislike views.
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

/**
 * NativeStyle implementation with no dislike views.
 */
public class NativeRenderDefault implements NativeStyle {

    /**
     * Kept as fields because getClickableViews reads them after render; on an instance that was
     * never rendered, the list would hold two nulls.
     */
    private TextView installButton;
    private ViewGroup contentImageArea;

    public NativeRenderDefault() {
    }

    @Override
    public void render(Context context, View rootView,
                       NativeAdData myNativeAdData) {
        installButton = ((TextView) rootView.findViewById(R.id.native_ad_install_btn));
        contentImageArea = rootView.findViewById(R.id.native_ad_content_image_area);
        TextView tvTitle = ((TextView) rootView.findViewById(R.id.native_ad_title));
        TextView tvContent = ((TextView) rootView.findViewById(R.id.native_ad_desc));
        TextView tvFrom = ((TextView) rootView.findViewById(R.id.native_ad_from));
        ViewGroup imageArea = rootView.findViewById(R.id.native_ad_image);
        ImageView logoImg = (rootView.findViewById(R.id.native_ad_logo));

        tvTitle.setText(myNativeAdData.getTitle());
        tvContent.setText(myNativeAdData.getDescription());
        installButton.setText(myNativeAdData.getButtonText());
        // An empty or null source hides the row with GONE, so it takes no layout space, instead of
        // showing a blank label.
        if (!TextUtils.isEmpty(myNativeAdData.getSource())) {
            tvFrom.setText(myNativeAdData.getSource()!=null ? myNativeAdData.getSource() :"");
        } else {
            tvFrom.setVisibility(View.GONE);
        }
        logoImg.setImageBitmap(myNativeAdData.getLogo());
        // The icon slot prefers a ready-made view from the ad data. When there is none, it creates
        // an ImageView and loads the ad-choice icon URL, or the icon image URL when that one is
        // empty.
        View adIconView = myNativeAdData.getAdIconView();
        if(adIconView != null) {
            AdLog.log("ToNativeRenderStyleDefault", "adIconView != null");
            // Views are only ever added here. Rendering twice into the same root stacks a second
            // icon and a second content view in the same containers.
            imageArea.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView adIconImgView = new ImageView(context);
            imageArea.addView(adIconImgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if(!TextUtils.isEmpty(myNativeAdData.getAdChoiceIconUrl())) {
                AdLog.log("ToNativeRenderStyleDefault", "getAdChoiceIconUrl", myNativeAdData.getAdChoiceIconUrl());
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(adIconImgView, myNativeAdData.getAdChoiceIconUrl());
            } else {
                AdLog.log("ToNativeRenderStyleDefault", "getIconImageUrl", myNativeAdData.getIconImageUrl());
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(adIconImgView, myNativeAdData.getIconImageUrl());
            }
        }
        // The area's current width is passed as the size hint. Android reports 0 for a view that
        // has not been laid out yet.
        View videoView = myNativeAdData.getVideoView(context, contentImageArea, contentImageArea.getWidth());
        if (videoView != null){
            // A non-null video view goes inside the video_lay child of a separately inflated
            // wrapper. Because the wrapper is inflated with a null parent, only the layout params
            // given to addView below apply to it.
            View animationAdView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLayout = animationAdView.findViewById(R.id.video_lay);
            videoLayout.addView(videoView);
            contentImageArea.addView(animationAdView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Without video, the main image fills the width, and adjustViewBounds lets its
            // WRAP_CONTENT height follow the loaded image's aspect ratio.
            ImageView imageView = new ImageView(context);
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.load(imageView, myNativeAdData.getImageUrl());
            imageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(param);
            contentImageArea.addView(imageView, param);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_7;
    }

    @Override
    public List<View> getDislikeViews() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public List<View> getClickableViews() {
        // Only the install button and the content image area are registered as clickable; the
        // title, description and icon are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(contentImageArea);
        return clickableViews;
    }
}

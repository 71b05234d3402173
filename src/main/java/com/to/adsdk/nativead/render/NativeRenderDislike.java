/*
 * Renders the same native ad fields and the same icon and video logic as the default style, into
 * the layout named by getLayoutId, which also carries a dislike button. render must run before
 * getDislikeViews and getClickableViews. Both lists are built from views that render looks up and
 * stores in fields.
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

public class NativeRenderDislike implements NativeStyle {

    /**
     * These three views are looked up on each render and read later by the list getters; before
     * render they are null.
     */
    private TextView installButton;
    private View dislikeButton;
    private ViewGroup contentImageArea;

    public NativeRenderDislike() {
    }

    @Override
    public void render(Context context, View rootView,
                       NativeAdData myNativeAdData) {
        installButton = ((TextView) rootView.findViewById(R.id.native_ad_install_btn));
        contentImageArea = rootView.findViewById(R.id.native_ad_content_image_area);
        // If the inflated layout has no btn_dislike id, findViewById returns null, and that null
        // is what getDislikeViews hands out.
        dislikeButton = rootView.findViewById(R.id.btn_dislike);
        TextView tvTitle = ((TextView) rootView.findViewById(R.id.native_ad_title));
        TextView tvContent = ((TextView) rootView.findViewById(R.id.native_ad_desc));
        TextView tvFrom = ((TextView) rootView.findViewById(R.id.native_ad_from));
        ViewGroup imageArea = rootView.findViewById(R.id.native_ad_image);
        ImageView logoImg = (rootView.findViewById(R.id.native_ad_logo));

        tvTitle.setText(myNativeAdData.getTitle());
        tvContent.setText(myNativeAdData.getDescription());
        installButton.setText(myNativeAdData.getButtonText());
        // Source text is shown only when it is non-empty; otherwise the label is set to GONE.
        if (!TextUtils.isEmpty(myNativeAdData.getSource())) {
            tvFrom.setText(myNativeAdData.getSource()!=null ? myNativeAdData.getSource() :"");
        } else {
            tvFrom.setVisibility(View.GONE);
        }
        logoImg.setImageBitmap(myNativeAdData.getLogo());
        // Icon source order: the ad's own icon view first, then an ImageView loaded from the
        // ad-choice icon URL, then one loaded from the icon image URL.
        View adIconView = myNativeAdData.getAdIconView();
        if(adIconView != null) {
            AdLog.log("ToNativeRenderStyleDefault", "adIconView != null");
            imageArea.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView adIconImgView = new ImageView(context);
            // The new ImageView is attached before its image is requested, so the load fills a
            // view that is already in the hierarchy.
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
        // Video takes priority over the static image. getVideoView receives the area and its
        // current width, which is 0 before the first layout pass.
        View videoView = myNativeAdData.getVideoView(context, contentImageArea, contentImageArea.getWidth());
        if (videoView != null){
            // The wrapper is inflated without a parent, so only the MATCH_PARENT width and
            // WRAP_CONTENT height passed to addView take effect.
            View animationAdView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLayout = animationAdView.findViewById(R.id.video_lay);
            videoLayout.addView(videoView);
            contentImageArea.addView(animationAdView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Fallback image: full width, with its height set from the image's aspect ratio
            // through adjustViewBounds.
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
        return R.layout.to_at_native_ad_item;
    }

    @Override
    public List<View> getDislikeViews() {
        // A new single-element list is built on each call, so callers may keep or change it
        // without affecting later calls.
        List<View> dislikeViews = new ArrayList<>();
        dislikeViews.add(dislikeButton);
        return dislikeViews;
    }

    @Override
    public List<View> getClickableViews() {
        // Same clickable set as the default style: the install button and the content image area.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(contentImageArea);
        return clickableViews;
    }
}

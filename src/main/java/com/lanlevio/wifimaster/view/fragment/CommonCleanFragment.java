/*
 * Base cleaning page. initView starts an endlessly looping animation, requests the interstitial
 * for the subclass's ad scene and calls startClean, which by default only calls observeViewModel.
 * A subclass reports progress through showProgress and the final size through updateCleanedSize.
 * That call stops the animation and then either shows the loaded interstitial, whose onAdShown
 * opens the result page, or opens the result page at once. observeViewModel and showResult are
 * empty hooks for subclasses.
 */
package com.lanlevio.wifimaster.view.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.ad.interstitial.SceneAdListener;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.FileSizeFormatter;

import ad.sdk.api.interstitial.LoadedAd;
import adcore.open.api.AdInfo;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;

import tp.almighty.wifimaster.R;

/**
 * The cleaning page: an animation with the item being cleaned and the size so far. When the
 * subclass reports the cleaned size, the interstitial of getAdScene() is shown if one has loaded,
 * and then the result page opens.
 */
public abstract class CommonCleanFragment extends BaseFragment {

    private LottieAnimationView mLottieClean;
    private TextView mTvCleanItem;
    private TextView mTvCleanSize;
    /**
     * Set by the load callback and null until then. Its value decides which path updateCleanedSize
     * takes.
     */
    private LoadedAd interstitialAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean;
    }

    @Override
    protected void initView(View view) {
        mLottieClean = view.findViewById(R.id.lottie_clean);
        mTvCleanItem = view.findViewById(R.id.tv_clean_item);
        mTvCleanSize = view.findViewById(R.id.tv_clean_size);
        mLottieClean.setRepeatCount(ValueAnimator.INFINITE);
        mLottieClean.playAnimation();
        // The load starts before startClean. If the clean reports its size before the ad arrives,
        // the result page opens without one.
        loadInterstitialAd();
        startClean();
    }

    private void loadInterstitialAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneDesc(getAdScene().getAdSceneDesc());
        builder.setAdSceneId(getAdScene().getAdSceneId());
        // The same scene feeds the request and the SceneAdListener, so getAdScene should return
        // one fixed value.
        AdManager.getInstance().load(getActivity(), builder.build(), new SceneAdListener(getAdScene()) {

            @Override
            public void onAdLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
                interstitialAd = ad;
            }

            // The result page opens as soon as the ad is shown, not when it closes; onAdClosed
            // does nothing.
            @Override
            public void onAdShown() {
                openResultPage();
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public abstract AdScene getAdScene();

    public void startClean() {
        observeViewModel();
    }

    public void observeViewModel() {
    }

    public void openResultPage() {
        showResult();
    }

    public void showResult() {
    }

    protected void showProgress(String text, long size) {
        mTvCleanItem.setText(text);
        mTvCleanSize.setText(FileSizeFormatter.format(size));
    }

    protected void updateCleanedSize(long size) {
        mTvCleanSize.setText(FileSizeFormatter.format(size));
        mLottieClean.cancelAnimation();
        // With an ad loaded, the result page waits for onAdShown; otherwise it opens here
        // directly.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        } else {
            openResultPage();
        }
    }
}

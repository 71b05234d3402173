/*
 * Loads one native ad when the screen is created and puts its view into fl_ad. The controller
 * received on load gets this activity's resume, pause and destroy calls.
 */
package com.lanlevio.wifimaster.view.activity.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.DensityUtils;
import com.to.external.ExternalAdTracker;

import tp.almighty.wifimaster.R;

import mediation.client.api.AdError2;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import adkit.base.ad.callback.AdController;
import adkit.base.ad.callback.AdLoadListener;

/**
 * The native ad shown over the whole screen when the user leaves a result page (scene
 * NATIVE_RESULT_BACK, which MainActivity preloads). The close button ends it; so does a failed load.
 */
public class NativeAdWithFullScreenActivity extends BaseActivity {

    private ViewGroup mAdLayout;
    /**
     * Null until onAdLoaded. The lifecycle methods below check for null because the load may still
     * be running or may have failed.
     */
    private AdController adController;

    /**
     * The second argument is the caller's kind of result page; this screen shows the same ad for
     * every kind.
     */
    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, NativeAdWithFullScreenActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_native_ad_full_screen;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        mAdLayout = findViewById(R.id.fl_ad);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AdScene adScene = AdScene.NATIVE_RESULT_BACK;
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneId(adScene.getAdSceneId());
        builder.setAdSceneDesc(adScene.getAdSceneDesc());
        // The width is the screen width converted from pixels to dp.
        builder.setAdSize(DensityUtils.px2dp(DensityUtils.screenWidth), 0);
        builder.setAdCount(1);
        AdManager.getInstance().loadAd(this, builder.build(), new AdLoadListener() {

            @Override
            public void onAdError(AdError2 error) {
                ExternalAdTracker.track(error);
                // A failed load closes the screen right away instead of leaving an empty page.
                finish();
            }

            @Override
            public void onAdLoaded(AdController controller, View view) {
                adController = controller;
                // Clearing fl_ad first leaves the ad view as its only child.
                mAdLayout.removeAllViews();
                // The ad view fills the width and takes the height it needs.
                mAdLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            @Override
            public void onAdClick(View view) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is resumed and paused together with the activity once it has loaded.
        if (adController != null) {
            adController.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adController != null) {
            adController.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (adController != null) {
            // The controller is destroyed before super.onDestroy, while the activity is still in
            // place.
            adController.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Exit screen with two buttons and a native ad slot. Tapping tv_exit just finishes this activity.
 * Tapping tv_back_to_app starts MainActivity with intent_key_disable_paper set to true and then
 * finishes. Meanwhile a native ad for the exit-app scene is requested; once it loads, its view is
 * added to ad_layout. The returned controller is kept so onDestroy can release it. A load error
 * only goes to ExternalAdTracker, so the screen stays usable with an empty ad area.
 */
package com.lanlevio.wifimaster.view.activity.exit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.view.activity.MainActivity;
import com.lib.common.base.BaseActivity;
import com.to.external.ExternalAdTracker;

import mediation.client.api.AdError2;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import adkit.base.ad.callback.AdController;
import adkit.base.ad.callback.AdLoadListener;
import tp.almighty.wifimaster.R;

/**
 * Shown as the app quits (when external ads are on): a native ad of the exit scene, then either
 * quit, or go back to the main screen without its wallpaper guide.
 */
public class ExitActivity extends BaseActivity {

    /**
     * Set only when an ad has loaded. It stays null if loading fails or the activity closes first,
     * which is why onDestroy checks it.
     */
    private AdController adController;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        findViewById(R.id.tv_exit).setOnClickListener(v -> finish());
        findViewById(R.id.tv_back_to_app).setOnClickListener(v -> {
            // Starts a fresh MainActivity carrying the boolean extra rather than just returning.
            // finish() afterwards removes the exit screen from the back stack.
            startActivity(new Intent(this, MainActivity.class).putExtra("intent_key_disable_paper", true));
            finish();
        });
        final ViewGroup adLayout = findViewById(R.id.ad_layout);
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneId(AdScene.NATIVE_EXIT_APP.getAdSceneId());
        builder.setAdSceneDesc(AdScene.NATIVE_EXIT_APP.getAdSceneDesc());
        // The loaded view is attached inside onAdLoaded, so ad_layout stays empty until the load
        // completes.
        AdManager.getInstance().loadAd(this, builder.build(), new AdLoadListener() {
            @Override
            public void onAdError(AdError2 error) {
                ExternalAdTracker.track(error);
            }

            @Override
            public void onAdLoaded(AdController controller, View view) {
                adController = controller;
                adLayout.addView(view);
            }

            @Override
            public void onAdClick(View view) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no ad ever loaded, so there is nothing to destroy.
        if (adController != null) {
            adController.destroy();
        }
    }
}

/*
 * A launch splash screen built on a splash-ad base activity. It shows full screen and hands over
 * to MainActivity, carrying on the route the splash was opened from. A preference flag enables the
 * splash ad until the first hand-over to the main screen writes it false. After that,
 * isSplashAdEnabled returns false on later launches.
 */
package com.lanlevio.wifimaster.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanlevio.wifimaster.splash.SplashRouter;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lib.common.utils.SharedPrefs;
import com.to.withdraw.activity.ToSplashAdActivity;

import tp.almighty.wifimaster.R;

public class SplashActivity extends ToSplashAdActivity {
    private int sourceType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 21 and up, the immersive and fullscreen flags are set before super.onCreate, so
        // the window is already fullscreen when the base class builds its content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
        super.onCreate(savedInstanceState);
        // Read after super.onCreate from the launching intent, then passed on unchanged to
        // MainActivity in goToMain.
        sourceType = SplashRouter.getSplashFrom(getIntent());
    }

    @Override
    public void goToMain() {
        // Writing false here turns off the splash ad for every later launch, because
        // isSplashAdEnabled reads this key with a default of true.
        SharedPrefs.getInstance("cleaner_cache").putBoolean("sp_key_first_enter", false);
        Intent intent = new Intent(this, MainActivity.class);
        SplashRouter.setSplashFrom(intent, sourceType);
        startActivity(intent);
        // The transition override follows startActivity so it applies to this switch; finish then
        // removes the splash from the back stack.
        overridePendingTransition(R.anim.anim_main_in, R.anim.anim_alpha_out);
        finish();
    }

    @Override
    protected boolean canGoNext() {
        return false;
    }

    @Override
    public int getLogoResId() {
        // The start event is sent each time the base class asks for the logo, not once per
        // process.
        EventTracker.track("app_start").send();
        return R.drawable.img_startup_logo;
    }

    @Override
    public boolean isSplashAdEnabled() {
        return SharedPrefs.getInstance("cleaner_cache").getBoolean("sp_key_first_enter", true);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.img_startpage;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_first_splash;
    }

    @Override
    public int getSplashDuration() {
        // The value 1000 is handed to the base class, which uses it as the splash duration.
        return 1000;
    }
}

/*
 * Hosts the main screen: a swipe-disabled view pager of up to three fragment pages with a tab bar,
 * plus ad preloading driven by event-bus messages. Setup runs through base-class hooks. initFields
 * builds the wallpaper guide controller and the interstitial manager. onCreate registers with the
 * event bus and routes the launch intent. finishGuide later builds the pager. The AppConfig
 * flow-info switch decides both the page list and whether the tabs show, and the adapter and
 * finishGuide read it the same way. Ad scenes arrive as AdSceneHolder or AdSceneRef events, or
 * direct calls, and each becomes an AdRequest handed to AdManager.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.guide.WallpaperGuideController;
import com.lanlevio.wifimaster.ad.interstitial.InterstitialAdManager;
import com.lanlevio.wifimaster.clean.model.AdSceneHolder;
import com.lanlevio.wifimaster.clean.model.AdSceneRef;
import com.lanlevio.wifimaster.clean.model.JunkItem;
import com.lanlevio.wifimaster.splash.SplashRouter;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.function.free.WifiPermissionChecker;
import com.to.external.FingerGuidePaperCallback;
import com.lanlevio.wifimaster.view.activity.exit.ExitActivity;
import com.lanlevio.wifimaster.view.dialog.PermissionDialog;
import com.lanlevio.wifimaster.view.fragment.main.FragmentNavigator;
import com.lanlevio.wifimaster.view.fragment.main.KsWrapFragment;
import com.lanlevio.wifimaster.view.fragment.news.NewsPagerFragment;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiExtraFunctionsFragment;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiMainFragment;
import com.lanlevio.wifimaster.view.widget.SwipeDisabledViewPager;
import com.lanlevio.wifimaster.view.widget.TabLayout;
import com.fanjun.keeplive.KeepLive;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.event.CleanEvent;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.SharedPrefs;
import com.to.wifimanager.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.almighty.wifimaster.R;

import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import app.config.AppConfig;
import sdk.core.reward.RewardHelper;

/**
 * 主activity
 */
public class MainActivity extends BaseActivity implements WallpaperGuideController.GuideHost {

    /**
     * These views are filled by MainActivity_ViewBinding from the activity_main layout. They are
     * null until binding runs and set back to null by unbind, which is why showFirstPage checks
     * mViewPager.
     */
    @BindView(R.id.view_pager)
    SwipeDisabledViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_tab_bg)
    ImageView mIvTabBg;

    /**
     * Page order is fixed at construction. With the flow-info switch on, the pages are news, Wi-Fi
     * main and KsWrapFragment at indices 0, 1 and 2; with it off, only the Wi-Fi page exists, at
     * index 0. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(Activity activity, @NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The switch defaults to true, so an exception from the config read still builds all
            // three pages.
            boolean infoOn = true;
            try {
                infoOn = AppConfig.isFlowInfoSwitchOn();
            } catch (Exception ignore) {
            }
            if (infoOn) {
                fragments.add(NewsPagerFragment.newInstance(true));
            }
            fragments.add(new WifiMainFragment());
            if (infoOn) {
                fragments.add(new KsWrapFragment());
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Shows interstitials when the pager settles on a side page. It is created in initFields, so
     * the page listener null-checks it.
     */
    private InterstitialAdManager pageChangeHelper;


    private WallpaperGuideController wallpaperGuide;

    private FragmentNavigator navigator;

    /**
     * Preloads the exit-app native scene only while external ads are enabled. It calls the bus
     * handler directly instead of posting an event.
     */
    private void showExitAd() {
        if (AppConfig.isExternalAdEnabled()) {
            onNativeAdPreloadEvent(new AdSceneRef(AdScene.NATIVE_EXIT_APP));
        }
    }

    /**
     * The exit scene stays subject to its switch, while the result-back scene is preloaded
     * unconditionally.
     */
    private void showResultBackAd() {
        showExitAd();
        onNativeAdPreloadEvent(new AdSceneRef(AdScene.NATIVE_RESULT_BACK));
    }

    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped first. Only at the root does back leave the
        // activity; with external ads on, ExitActivity is started and the quit event logged before
        // the default handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (AppConfig.isExternalAdEnabled()) {
            ExitActivity.start(this);
            EventTracker.track("quit_app_action").send();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        handleIntent(getIntent());

        // Runs on every creation, so both ad scenes are requested again whenever the activity is
        // rebuilt.
        showResultBackAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Pairs with bind(this) in finishGuide. wallpaperGuide is null-checked because it is assigned
        // only in initFields.
        FragmentNavigator.getInstance().unbind();
        if (wallpaperGuide != null) wallpaperGuide.unregister();
    }

    /**
     * Receives any JunkItem posted on the bus, but the item itself is never read. When Wi-Fi
     * permissions are missing, the permission dialog shows at most once per six hours, using a
     * timestamp kept in the cleaner_cache prefs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionResult(JunkItem item) {
        if (WifiPermissionChecker.isPermissionMissing(this)) {
            SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
            long lastTime = prefs.getLong("sp_key_permission_guide_last_time");
            long diff = System.currentTimeMillis() - lastTime;
            // 6 × INTERVAL_HOUR is 21,600,000 ms. The stamp is written only after the dialog is
            // shown, so one dismissed at once still blocks the next for six hours.
            if (diff > 6 * AlarmManager.INTERVAL_HOUR) {
                PermissionDialog.show(this);
                prefs.putLong("sp_key_permission_guide_last_time", System.currentTimeMillis());
            }
        }
    }

    /**
     * Copies the scene id and description into an AdRequest and loads it with a null third
     * argument. Events without a scene are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterstitialAdPreloadEvent(AdSceneHolder event) {
        if (event == null || event.scene == null) {
            return;
        }

        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(event.scene.getAdSceneId());
        builder.setSceneDesc(event.scene.getAdSceneDesc());

        AdRequest request = builder.build();
        AdManager.getInstance().load(this, request, null);
    }

    /**
     * Works like the interstitial handler but uses the two-argument load. showExitAd and
     * showResultBackAd also call it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAdPreloadEvent(AdSceneRef event) {
        if (event == null || event.scene == null) {
            return;
        }

        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(event.scene.getAdSceneId());
        builder.setSceneDesc(event.scene.getAdSceneDesc());

        AdRequest request = builder.build();
        AdManager.getInstance().load(this, request);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an existing instance go through the same routing as the launch
        // intent.
        handleIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Branches on the current Wi-Fi. With no usable SSID (empty, or WifiManager.UNKNOWN_SSID,
     * which Android returns when the name is unavailable), it posts CleanEvent 266 on the bus;
     * otherwise it opens WifiOptimizeActivity for that SSID.
     */
    @Override
    public void openAutoStartSettings() {
        String ssid = WifiUtils.getConnectedSsid(this);
        if (WifiManager.UNKNOWN_SSID.equals(ssid) || TextUtils.isEmpty(ssid)) {
            EventBusHelper.post(new CleanEvent(266));
        } else {
            WifiOptimizeActivity.start(this, ssid, true);
        }
    }

    @Override
    public void finishGuide() {
        EventTracker.track("show_main").send();

        // Binding the navigator singleton here is what the unbind in onDestroy releases.
        navigator = FragmentNavigator.getInstance();
        navigator.bind(this);

        // A limit of 3 keeps every page alive once created, since there are at most three.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        mTabLayout.setupViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of exactly 0 means the pager has come to rest on position, so show
                // runs when page 0 or 2 is fully on screen, never for page 1. With the switch off,
                // the lone Wi-Fi page is position 0 and also passes this test.
                boolean interested = (position == 0 || position == 2);
                if (interested) {
                    if (positionOffset == 0.0f && pageChangeHelper != null) {
                        pageChangeHelper.show(position);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Index 1 is the Wi-Fi page when all three pages exist; with one page, ViewPager clamps
        // the index to 0.
        mViewPager.setCurrentItem(1);
        // This repeats the adapter's default-true read, so the tab bar and its background show
        // when all three pages were built.
        boolean infoOn = true;
        try {
            infoOn = AppConfig.isFlowInfoSwitchOn();
        } catch (Exception e) {
        }
        mTabLayout.setVisibility(infoOn ? View.VISIBLE : View.GONE);
        mIvTabBg.setVisibility(infoOn ? View.VISIBLE : View.GONE);
    }

    public void showFirstPage() {
        if (mViewPager != null) {
            // Index 0 is the news page when the flow-info switch is on.
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * from values 1–5 and 10 count as resident-notification clicks. wallpaperGuide.start() runs on
     * every intent, including those arriving through onNewIntent.
     */
    private int handleIntent(Intent intent) {
        int from = SplashRouter.getSplashFrom(intent);
        WifiExtraFunctionsFragment.startFunction(this, from);
        if (from == 1 || from == 2 || from == 3 || from == 4 || from == 5 || from == 10) {
            EventTracker.track("resident_notification_click").send();
        }
        wallpaperGuide.start();
        return from;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        super.initFields(savedInstanceState);
        final RewardHelper rewardHelper = RewardHelper.getInstance();
        rewardHelper.onAppLaunch();
        rewardHelper.syncState();

        // The extra is false when absent. It is read from the launch intent only, so intents
        // arriving later through onNewIntent do not change it.
        boolean fromExitAd = getIntent().getBooleanExtra("intent_key_disable_paper", false);
        wallpaperGuide = new WallpaperGuideController(this, fromExitAd);
        pageChangeHelper = new InterstitialAdManager(this);
    }

    @Override
    public void showGuide(FingerGuidePaperCallback callback) {
        // The top-right image is chosen when the callback's static check says so. The guide is
        // shown with the application context, not the activity.
        final int paperId = FingerGuidePaperCallback.shouldShowTopRight() ? R.drawable.img_wallpaper_top : R.drawable.img_wallpaper;
        KeepLive.showWallpaperGuide(BaseApplication.getInstance(), paperId, callback);
    }
}

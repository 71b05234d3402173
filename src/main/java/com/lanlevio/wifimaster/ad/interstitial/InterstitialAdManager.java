/*
 * Loads and shows one interstitial ad at a time for the feeds-tab scene. It holds back while the
 * first-enter flag is set, while the remote switch is off, once today's count reaches the daily
 * cap, and until enough minutes pass since the last close. The constructor reads and clears the
 * first-enter flag and then starts a load, and a successful load stores the ad. show() hands the
 * stored ad off and clears the field. The listener's onShow starts the next load, and onClose
 * records the time and count in shared preferences.
 */
package com.lanlevio.wifimaster.ad.interstitial;

import android.app.Activity;

import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.Logger;
import com.lib.common.utils.SharedPrefs;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import adsdk.core.api.load.AdLoadListener;
import ad.sdk.api.interstitial.LoadedAd;
import adsdk.core.config.remote.SdkConfig;

/**
 * 加载和展示插屏广告
 */
public class InterstitialAdManager {

    /**
     * Set on load success and cleared when shown. Null means no ad is ready, so show() reloads
     * instead.
     */
    private LoadedAd interstitialAd;
    private final Activity activity;

    private final SharedPrefs prefs;
    /**
     * Captured once per instance. The manager built right after a fresh install keeps it true for
     * its whole life, so it never loads or shows, while later instances read false.
     */
    private final boolean firstEnter;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        prefs = SharedPrefs.getInstance("cleaner_cache");
        firstEnter = prefs.getBoolean("sp_key_first_enter_main", true);
        // Written false at once, so only the first construction ever reads true.
        if (firstEnter) {
            prefs.putBoolean("sp_key_first_enter_main", false);
        }
        loadAd();
    }

    /**
     * 上次展示插屏广告的时间
     */
    private long getLastShowTime() {
        return prefs.getLong("sp_key_interstitial_ad_show_time");
    }

    /**
     * On a new day, meaning the stored day string differs from today, this resets the count to 0
     * and stores today as a side effect. Both loadAd and show run it before any ad can exist.
     */
    private int getTodayShowCount() {
        String today = DateUtils.getToday();
        String prevDayStr = prefs.getString("sp_key_interstitial_ad_today_str");
        if (today.equalsIgnoreCase(prevDayStr)) {
            return prefs.getInt("sp_key_interstitial_ad_show_times");
        } else { // 新的一天
            prefs.putInt("sp_key_interstitial_ad_show_times", 0);
            prefs.putString("sp_key_interstitial_ad_today_str", today);
            return 0;
        }
    }

    /**
     * Called from onClose, so a show counts only after the ad is closed. It stamps the close time
     * for the interval check and adds one to the count, leaving the day string to
     * getTodayShowCount.
     */
    public void recordShow() {
        prefs.putLong("sp_key_interstitial_ad_show_time", System.currentTimeMillis());
        int count = prefs.getInt("sp_key_interstitial_ad_show_times");
        prefs.putInt("sp_key_interstitial_ad_show_times", count + 1);
    }

    /**
     * Each gate returns before any request is built. For example, with a cap of 3 and a count of 3
     * for today, no request is made.
     */
    public void loadAd() {
        if (firstEnter) {
            Logger.log("InterstitialAdManager", "首次进入主页，不加载插屏广告");
            return;
        }
        if(!SdkConfig.isInterstitialEnabled()){
            Logger.log("InterstitialAdManager", "配置为关，不加载插屏广告");
            return;
        }
        if (getTodayShowCount() >= SdkConfig.getInterstitialCount()) {
            Logger.log("InterstitialAdManager", "插屏广告今天弹出已达到次数，不加载插屏广告");
            return;
        }
        Logger.log("InterstitialAdManager", "开始加载插屏广告");

        final AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(AdScene.INTERACTION_FEEDS_TAB.getAdSceneId());
        builder.setSceneDesc(AdScene.INTERACTION_FEEDS_TAB.getAdSceneDesc());
        final AdRequest request = builder.build();
        AdManager.getInstance().load(activity, request, new AdLoadListener() {
            @Override
            public void onLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
                super.onLoaded(ad, adInfo, fromCache);
                // Replaces any earlier unshown ad; only the latest loaded ad is kept.
                interstitialAd = ad;
                Logger.log("InterstitialAdManager", "加载插屏广告成功");
            }

            @Override
            public void onClick(AdInfo adInfo) {
                super.onClick(adInfo);
            }

            @Override
            public void onImpression(AdInfo adInfo) {
                super.onImpression(adInfo);
            }

            @Override
            public void onShow(AdInfo adInfo) {
                super.onShow(adInfo);
                // The next ad is requested as soon as one appears, so one is usually ready for the
                // following show(). The same gates apply, so once the cap is reached nothing more
                // loads.
                loadAd();
            }

            @Override
            public void onClose(AdInfo adInfo) {
                super.onClose(adInfo);
                // Counting at close means an ad that is shown but never closed adds nothing to the
                // count or the interval.
                recordShow();
            }

            @Override
            public void onReward(AdInfo adInfo) {
                super.onReward(adInfo);
            }

            @Override
            public void onAdError(AdError2 adError, AdInfo adInfo) {
                super.onAdError(adError, adInfo);
            }

            @Override
            public void onAdRequest(AdInfo adInfo) {
                super.onAdRequest(adInfo);
            }

            @Override
            public void onAdShowError(AdInfo adInfo, AdError2 adError) {
                super.onAdShowError(adInfo, adError);
            }
        });
    }

    private void reportShow(int from) {
        EventTracker tracker = EventTracker.track("insert_photo_ad_show");
        tracker.put("from", String.valueOf(from));
        tracker.send();
    }

    /**
     * Returns true only when an ad was handed to show. Gates are checked in this order: first
     * enter, switch, cap, availability, interval. The from value only goes into the analytics
     * event.
     */
    public boolean show(int from) {
        Logger.log("InterstitialAdManager", "开关：" + SdkConfig.isInterstitialEnabled()
                , "次数：" + SdkConfig.getInterstitialCount()
                , "间隔：" + SdkConfig.getInterstitialInterval());
        if (firstEnter) {
            Logger.log("InterstitialAdManager", "首次进入主页，不展示插屏广告");
            return false;
        }
        if(!SdkConfig.isInterstitialEnabled()){
            Logger.log("InterstitialAdManager", "配置为关，不弹出插屏广告");
            return false;
        }
        if (getTodayShowCount() >= SdkConfig.getInterstitialCount()) {
            Logger.log("InterstitialAdManager", "插屏广告今天弹出已达到次数");
            return false;
        }
        if (interstitialAd == null) {
            // Starts a load and returns false without waiting, so a later call may find the ad
            // ready.
            loadAd();
            Logger.log("InterstitialAdManager", "插屏广告加载未成功，重新加载");
            return false;
        }
        // 间隔以分钟为单位
        if (System.currentTimeMillis() - getLastShowTime() <= SdkConfig.getInterstitialInterval() * 60 *1000) {
            Logger.log("InterstitialAdManager", "插屏广告时间间隔未满足");
            return false;
        }
        Logger.log("InterstitialAdManager", "插屏广告通过所有条件判断");
        LoadedAd ad = interstitialAd;
        // Cleared before show, so a repeated call cannot show the same ad twice; the next one
        // arrives through onShow's reload.
        interstitialAd = null;
        ad.show(activity);
        reportShow(from);
        return true;
    }
}

/*
 * Declares the loading contract for each ad format: native, interstitial, splash, reward video and
 * draw video. Each method takes the hosting Activity, an AdCallback carrying the request ids, and
 * a format-specific listener that receives the outcome.
 */
package com.to.adsdk.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.AdCallback;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.DrawAdLoadListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.NativeAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;

public interface AdFormatLoader {

    void loadNativeAd(final Activity activity, final AdCallback adCallback,
                      NativeAdListener listener);

    void loadInterstitialAd(final Activity activity, final AdCallback adCallback,
                            InterstitialAdListener listener);

    /**
     * Splash alone also takes a logo view and the container the ad is shown in, and reports
     * through the general AdEventListener.
     */
    void loadSplashAd(final Activity activity, final AdCallback adCallback,
                      final View logoView,
                      final ViewGroup container,
                      final AdEventListener listener);

    void loadRewardVideoAd(final Activity activity, final AdCallback adCallback,
                           final RewardVideoAdListener listener);

    void loadDrawVideoAd(final Activity activity, final AdCallback adCallback,
                         final DrawAdLoadListener listener);

}

/*
 * Progress here is driven only by timers. initFields reads the SSID, starts the interstitial load
 * unless the screen came from the guide, and starts three rotations plus a percent counter. The
 * end of the third rotation calls finishOptimizing, which writes the static fields, posts the
 * event, and shows the result page either directly or after the ad closes or fails. The ad load
 * races the 5.6 s animation: whatever has reached loadedAd by then decides whether an ad is shown.
 * percent is set once per run and read by finishOptimizing and showResultPage.
 */
package com.lanlevio.wifimaster.view.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.clean.model.CheckState;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.event.EventBusHelper;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.wrapper.ad.AdWrapper;
import com.to.external.ExternalAdTracker;
import com.to.wifimanager.WifiUtils;

import java.util.Random;

import tp.almighty.wifimaster.R;

import adcore.open.api.AdInfo;
import mediation.client.api.AdError2;
import mediation.client.api.callback.AdShowCallback;
import sdk.core.reward.RewardHelper;

/**
 * WiFi加速界面: three steps spin one after another (as on the network optimise screen); when the
 * last ends, the percent is kept for the Wi-Fi status card, CheckState(true) is posted and the
 * result page opens, after the interstitial when one has loaded.
 */
public class WifiOptimizeActivity extends BaseActivity {

    /**
     * These are the intent keys written by start and read in initFields.
     */
    private static final String KEY_SSID = "key_ssid";
    private static final String KEY_FROM_GUIDE = "key_from_guide";

    /**
     * Set when a result has been shown in this process, with the percent it showed.
     */
    public static boolean resultShown;
    /**
     * Being static, it outlives this activity and is overwritten by each finished run.
     */
    public static int optimizePercent;

    /**
     * fromGuide: opened by the app itself (the wallpaper guide), not by a tap; no interstitial is
     * shown before the result then.
     */
    public static void start(Context context, String ssid, boolean fromGuide) {
        Intent intent = new Intent(context, WifiOptimizeActivity.class);
        intent.putExtra(KEY_SSID, ssid);
        intent.putExtra(KEY_FROM_GUIDE, fromGuide);
        // Starting an activity from a context that is not an activity without
        // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * For the connected network (the notification).
     */
    public static void start(Context context) {
        start(context, WifiUtils.getConnectedSsid(context), false);
    }

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.lay_optimizing)
    ViewGroup mOptimizingLay;
    @BindView(R.id.lottie_wifi_opt)
    LottieAnimationView mLottieWifiOpt;
    @BindView(R.id.tv_ssid)
    TextView mTvSsid;
    @BindView(R.id.tv_tips_1)
    TextView mTvTips1;
    @BindView(R.id.tv_tips_2)
    TextView mTvTips2;
    @BindView(R.id.tv_tips_3)
    TextView mTvTips3;
    @BindView(R.id.iv_status_1)
    ImageView mIvStatus1;
    @BindView(R.id.iv_status_2)
    ImageView mIvStatus2;
    @BindView(R.id.iv_status_3)
    ImageView mIvStatus3;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;

    private String ssid;
    /**
     * The random target of this run. The counter, optimizePercent and the result subtitle all use
     * this one value, so they agree.
     */
    private int percent;
    /**
     * Set only in onAdLoaded. Null means the load has not finished, failed, or was not made.
     */
    private AdWrapper loadedAd;

    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_optimize;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        super.initFields(savedInstanceState);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                super.onLeftIconClick(view);
                finish();
            }
        });
        ssid = getIntent().getStringExtra(KEY_SSID);
        mTvSsid.setText(ssid);
        // A missing extra reads as false, so a start without the flag loads the interstitial.
        if (!getIntent().getBooleanExtra(KEY_FROM_GUIDE, false)) {
            // The load runs alongside the animations and is only useful if it lands before the
            // third step ends.
            preloadAd();
        }
        startOptimizing();
    }

    private void preloadAd() {
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setSceneDesc(AdScene.INTERACTION_NET_OPT.getAdSceneDesc());
        builder.setSceneId(AdScene.INTERACTION_NET_OPT.getAdSceneId());
        // onAdReady and onError leave loadedAd null, so finishOptimizing then goes straight to the
        // result page.
        AdDispatcher.getInstance().load(this, builder.build(), new InterstitialAdListener() {
            @Override
            public void onAdReady(AdInfo info) {

            }

            @Override
            public void onAdLoaded(AdWrapper wrapper, AdInfo info, boolean isImageAd) {
                loadedAd = wrapper;
            }

            @Override
            public void onError(AdError2 error, AdInfo info) {
                ExternalAdTracker.track(error);
            }
        });
    }

    private void startOptimizing() {
        mLottieWifiOpt.playAnimation();
        // 2.4 s, 4.0 s and 5.6 s, as on the network optimise screen; the third one finishes.
        mIvStatus1.startAnimation(createRotateAnimation(2, mTvTips1, mIvStatus1, false));
        mIvStatus2.startAnimation(createRotateAnimation(4, mTvTips2, mIvStatus2, false));
        mIvStatus3.startAnimation(createRotateAnimation(6, mTvTips3, mIvStatus3, true));

        // 20 to 49, random like the network optimise screen's expected improvement; not measured.
        percent = new Random().nextInt(30) + 20;
        // The counter reaches its final value after 4 s, before the last step ends at 5.6 s. With
        // percent 37 it climbs from 0 to 37, and "37%" then stays on screen.
        ValueAnimator percentAnimator = ValueAnimator.ofInt(0, percent).setDuration(4000);
        percentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTvPercent.setText(animation.getAnimatedValue() + "%");
            }
        });
        percentAnimator.start();
    }

    private void finishOptimizing() {
        // These are written before any ad is shown, so they hold this run's result whether or not
        // the result page is reached.
        optimizePercent = percent;
        resultShown = true;
        EventBusHelper.post(new CheckState(true));
        // Both onAdClosed and onAdFailed lead to showResultPage, so once an ad is started the
        // result appears when it ends either way.
        if (loadedAd != null) {
            loadedAd.show(this, new AdShowCallback() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {

                }

                @Override
                public void onAdShown(AdInfo adInfo) {
                    RewardHelper.getInstance().onAdShown();
                }

                @Override
                public void onAdEnd(AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    showResultPage();
                }

                @Override
                public void onAdClick(AdInfo adInfo) {

                }

                @Override
                public void onAdFailed(AdInfo adInfo, AdError2 error) {
                    showResultPage();
                }
            });
        } else {
            showResultPage();
        }
    }

    private void showResultPage() {
        // INVISIBLE hides the steps but keeps their space in the layout, so the surrounding views
        // do not move when the fragment appears in fl_result.
        mOptimizingLay.setVisibility(View.INVISIBLE);
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(
                getString(R.string.wifi_opt_result_title),
                Html.fromHtml(getString(R.string.wifi_opt_result_subtitle, ssid, percent + "%")),
                AdScene.NATIVE_NET_OPT);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
        EventTracker.track("show_wifi_optimize_result").send();
    }

    /**
     * count is the repeat count, so the icon spins count + 1 times at 800 ms each. When the spin
     * ends, the step's tip and icon go to full opacity and the icon switches to the done image.
     * Only a step built with finalAnim set moves the screen on to finishOptimizing.
     */
    private Animation createRotateAnimation(final int count, final TextView tips, final ImageView status, final boolean finalAnim) {
        // A pivot of 0.5 relative to itself spins the icon about its own centre.
        RotateAnimation animation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(count);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tips.setAlpha(1f);
                status.setImageResource(R.drawable.ic_speedup_done);
                status.setAlpha(1f);
                // All three steps start together and the third repeats the most, so it ends last
                // and is the one that triggers finishOptimizing.
                if (finalAnim) {
                    finishOptimizing();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }
}

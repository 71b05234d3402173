/*
 * Runs an animated network speed-up screen. Three spinning status icons and two counters animate,
 * then an interstitial (if one loaded) and a result fragment follow. The speed counter is driven
 * by NetSpeedDetector's download speed; the expected-gain percentage is random. initFields starts
 * preloadAd, then runs startOptimizing the first time in the process, or showFinishAnimation
 * afterwards. Both paths reach showResultWithAd, except that the first finishes with a toast when
 * the speed is not positive. The static hasRun flag is the only state shared across instances.
 */
package com.lanlevio.wifimaster.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.cache.NetSpeedDetector;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.Logger;
import com.lib.common.utils.ToastUtils;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.wrapper.ad.AdWrapper;
import com.to.external.ExternalAdTracker;

import java.math.BigDecimal;
import java.util.Random;

import tp.almighty.wifimaster.R;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import mediation.client.api.callback.AdShowCallback;
import sdk.core.reward.RewardHelper;

/**
 * 网络加速界面
 */
public class NetOptimizeActivity extends BaseActivity {

    /**
     * Static, so it lasts for the process. Only the first instance since process start plays the
     * optimizing sequence; later ones go straight to the finish animation.
     */
    private static boolean hasRun = false;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, NetOptimizeActivity.class));
    }

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    /**
     * Each tip/status pair is completed by its own rotation's end callback.
     */
    @BindView(R.id.lay_net_optimizing)
    ViewGroup mNetOptimizingLay;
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
    @BindView(R.id.lottie_net_opt)
    LottieAnimationView mLottieNetOpt;

    @BindView(R.id.lay_finish)
    ViewGroup mFinishLay;
    /**
     * mTvCurSpeed and mTvOptExpect are written by the counters in startOptimizing, and
     * showResultPage copies their text into the report subtitle.
     */
    @BindView(R.id.tv_cur_speed_v)
    TextView mTvCurSpeed;
    @BindView(R.id.tv_opt_expect_v)
    TextView mTvOptExpect;
    @BindView(R.id.tv_best_status)
    TextView mTvBestStatus;
    @BindView(R.id.lottie_finish)
    LottieAnimationView mLottieFinish;
    /**
     * Set only in startOptimizing. It stays 0 on the finish-animation path, which never reads it.
     */
    private int downloadSpeed;


    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_optimize;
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
        // Loading starts before either animation so the ad can arrive during it. If it has not
        // arrived by showResultWithAd, the result page opens without it.
        preloadAd();
        if (hasRun) {
            // 已经跑过加速动画，直接显示完成动画
            showFinishAnimation();
        } else {
            hasRun = true;
            startOptimizing();
        }
    }

    /**
     * Set from the load callback. Null sends showResultWithAd straight to the result page.
     */
    private AdWrapper loadedAd;

    private void preloadAd() {
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setSceneDesc(AdScene.INTERACTION_NET_OPT.getAdSceneDesc());
        builder.setSceneId(AdScene.INTERACTION_NET_OPT.getAdSceneId());
        AdDispatcher.getInstance()
                .load(this, builder.build(), new InterstitialAdListener() {
                    @Override
                    public void onError(AdError2 error, AdInfo info) {
                        // A failed load is only reported to the tracker; loadedAd stays null.
                        ExternalAdTracker.track(error);
                    }

                    @Override
                    public void onAdLoaded(AdWrapper wrapper, AdInfo info, boolean isImageAd) {
                        loadedAd = wrapper;
                    }

                    @Override
                    public void onAdReady(AdInfo info) {

                    }
                });

    }

    private void startOptimizing() {
        mNetOptimizingLay.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the finish group's layout space.
        mFinishLay.setVisibility(View.INVISIBLE);
        // 开始加载动画
        mLottieNetOpt.playAnimation();
        // Repeat counts 2, 4 and 6 at 800 ms per turn give 3, 5 and 7 turns, about 2.4 s, 4.0 s
        // and 5.6 s. The lines complete in order, and only the third, which outlasts the 4-second
        // counters, decides the result.
        mIvStatus1.startAnimation(createRotateAnimation(2, mTvTips1, mIvStatus1, false));
        mIvStatus2.startAnimation(createRotateAnimation(4, mTvTips2, mIvStatus2, false));
        mIvStatus3.startAnimation(createRotateAnimation(6, mTvTips3, mIvStatus3, true));

        NetSpeedDetector speedDetector = NetSpeedDetector.getInstance();
        // The detector's value is cast to int, dropping any fraction.
        int speed = (int) speedDetector.getDownloadSpeed();
        downloadSpeed = speed;
        ValueAnimator speedAnimator = ValueAnimator.ofInt(0, speed).setDuration(4000);
        speedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Above 8192 the value is divided by 8192, otherwise by 8, and then truncated to
                // one decimal. For example, 20000 shows 2.4 with net_speed_2 (20000/8192 ≈ 2.44),
                // and 1001 shows 125.1 with net_speed_1.
                if (value > 1024 * 8) {
                    float v = BigDecimal.valueOf(value / (1024f * 8)).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                    mTvCurSpeed.setText(getString(R.string.net_speed_2, String.valueOf(v)));
                } else {
                    float v = BigDecimal.valueOf(value / (8f)).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                    mTvCurSpeed.setText(getString(R.string.net_speed_1, String.valueOf(v)));
                }
            }
        });

        Random r = new Random();
        // nextInt(30) yields 0 to 29, so the shown gain is 20 to 49 percent.
        int percent = r.nextInt(30) + 20;


        ValueAnimator percentAnimator = ValueAnimator.ofInt(0, percent).setDuration(4000);
        percentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mTvOptExpect.setText(value + "%");
            }
        });

        // Both counters share one accelerating curve over 4000 ms, so they climb slowly, then
        // fast, and land on their targets together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(speedAnimator, percentAnimator);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();

        Logger.log(TAG, speed, percent);
    }


    private void showFinishAnimation() {
        mNetOptimizingLay.setVisibility(View.INVISIBLE);
        mFinishLay.setVisibility(View.VISIBLE);
        // Chain: the finish Lottie ends, the best-status text fades in over 250 ms, and then the
        // result opens without the report.
        mLottieFinish.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator statusAnimator = ObjectAnimator.ofFloat(mTvBestStatus, View.ALPHA, 0f, 1f).setDuration(250);
                statusAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showResultWithAd(false);
                    }
                });
                statusAnimator.start();
            }
        });
        mLottieFinish.playAnimation();
    }

    /**
     * When an ad has loaded, the result page opens from onAdClosed, or from onAdFailed when the ad
     * cannot show. Without an ad, it opens immediately.
     */
    public void showResultWithAd(final boolean showReport) {
        if (loadedAd != null) {
            loadedAd.show(this, new AdShowCallback() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    showResultPage(showReport);
                }

                @Override
                public void onAdShown(AdInfo adInfo) {
                    // Reward bookkeeping is tied to the ad actually being shown, not to it
                    // loading.
                    RewardHelper.getInstance().onAdShown();
                }

                @Override
                public void onAdClick(AdInfo adInfo) {

                }

                @Override
                public void onAdFailed(AdInfo adInfo, AdError2 error) {
                    showResultPage(showReport);
                }

                @Override
                public void onAdEnd(AdInfo adInfo) {

                }
            });
        } else {
            showResultPage(showReport);
        }
    }

    /**
     * Hides both animation groups and puts a CommonCleanResultFragment into fl_result, tied to the
     * net-optimize native ad scene.
     */
    public void showResultPage(boolean showReport) {
        mNetOptimizingLay.setVisibility(View.INVISIBLE);
        mFinishLay.setVisibility(View.INVISIBLE);
        String title = null;
        CharSequence subTitle = null;
        // The report subtitle is HTML built from the counters' final texts. Without the report,
        // fixed strings are used.
        if (showReport) {
            title = getString(R.string.net_opt_result_title);
            subTitle = Html.fromHtml(getString(R.string.net_opt_result_subtitle,
                    mTvCurSpeed.getText().toString(),
                    mTvOptExpect.getText().toString()));
        } else {
            title = getString(R.string.net_opt_result_title_2);
            subTitle = getString(R.string.net_opt_result_subtitle_2);
        }
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(title, subTitle, AdScene.NATIVE_NET_OPT);
        // commitAllowingStateLoss lets this run from an ad or animation callback that arrives
        // after state is saved; such a transaction is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
        EventTracker.track("show_network_improve_result").send();
    }

    /**
     * count is the number of extra repeats. When the rotation ends, its line is marked done. Only
     * the final one decides the outcome: if downloadSpeed ≤ 0, it shows a toast and finishes;
     * otherwise it shows the result with the report.
     */
    private Animation createRotateAnimation(final int count, final TextView tips, final ImageView status, final boolean finalAnim) {
        // Pivots at half the view's own width and height, so the icon spins in place. Linear
        // timing keeps the spin speed steady.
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
                // Restores full opacity on the tip and the icon and swaps in the done image.
                tips.setAlpha(1f);
                status.setImageResource(R.drawable.ic_speedup_done);
                status.setAlpha(1f);
                if (finalAnim) {
                    if (downloadSpeed <= 0) {
                        ToastUtils.show("检查网络失败");
                        finish();
                    } else {
                        showResultWithAd(true);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }
}

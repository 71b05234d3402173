package com.lanlevio.wifimaster.view.activity.notify;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.anim.SimpleAnimatorListener;
import com.lib.common.base.BaseActivity;

import tp.almighty.wifimaster.R;

/**
 * A small screen that pops up after an event on the phone: an icon and a line about what happened,
 * and a button that runs a clean. While the animation plays the progress text shows; when it ends
 * the result text replaces it.
 */
public abstract class BaseNotifyActivity extends BaseActivity {

    /**
     * Package-private, unlike the other views, so subclasses in this package can reach the icon.
     */
    ImageView mIvIcon;
    private TextView mTvContent;
    private TextView mTvProgress;
    private TextView mTvResult;
    private View mBtnClean;
    private LottieAnimationView mLotAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_notify;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        mIvIcon = findViewById(R.id.iv_icon);
        mTvContent = findViewById(R.id.tv_content);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvResult = findViewById(R.id.tv_result);
        mBtnClean = findViewById(R.id.btn_clean);
        mLotAnim = findViewById(R.id.lottie_clean);
        // Subclass hook. All views above are already set here, so onInit may use them.
        onInit(savedInstanceState);
    }

    /**
     * Called once the views are found, before the intent is read.
     */
    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        parseIntent(getIntent());
        setupIcon(mIvIcon);
        setupContent(mTvContent);
        mBtnClean.setOnClickListener(v -> startClean());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    private void startClean() {
        // Hiding the button first keeps a second tap from starting another run and adding a second
        // end listener.
        mBtnClean.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.VISIBLE);
        mLotAnim.setVisibility(View.VISIBLE);
        setProgressText(mTvProgress);
        // A new listener is added on each call. Only one call can happen, because the button that
        // calls it is gone by now.
        mLotAnim.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showResult();
            }
        });
        // The result shows only from onAnimationEnd, so playLottie must start an animation that
        // ends.
        playLottie(mLotAnim);
    }

    private void showResult() {
        mLotAnim.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
        mTvResult.setVisibility(View.VISIBLE);
        setResultText(mTvResult);
    }

    /**
     * These methods are package-private, so every subclass has to live in this package.
     */
    abstract void setProgressText(TextView queryingText);

    abstract void setResultText(TextView resultText);

    abstract void parseIntent(Intent intent);

    abstract void setupIcon(ImageView ivIcon);

    abstract void setupContent(TextView contentText);

    abstract void playLottie(LottieAnimationView lotAnim);
}

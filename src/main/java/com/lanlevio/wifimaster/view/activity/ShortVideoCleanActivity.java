/*
 * Runs a short-video junk scan behind a looping Lottie animation, then shows either a video list
 * fragment or an empty view. Two flags, set separately by the scan observer and by the animation's
 * first repeat, gate showResultIfReady. The result therefore appears only once the scan has
 * reported and one full loop has played, whichever happens last. Public methods let other code add
 * and remove a clean fragment, and showResult swaps the list for a common result fragment.
 */
package com.lanlevio.wifimaster.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.CleanViewModel;
import com.lanlevio.wifimaster.rubbish.model.RubbishCategory;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.fragment.shortvideo.ShortVideoCleanFragment;
import com.lanlevio.wifimaster.view.fragment.shortvideo.ShortVideoListFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.anim.SimpleAnimatorListener;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileSizeFormatter;

import java.util.List;

import tp.almighty.wifimaster.R;

public class ShortVideoCleanActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    CommonHeaderView mCommonHeaderView;
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.lay_empty)
    View mEmptyView;

    /**
     * Holds the instance added by addCleanFragment so removeCleanFragment can remove that same
     * fragment, so removal needs a prior add.
     */
    private ShortVideoCleanFragment cleanFragment;

    /**
     * Set by the scan observer; together with animationFinished it decides when showResultIfReady
     * may act.
     */
    private boolean dataLoaded = false;
    /**
     * Set once, on the animation's first repeat, and never cleared.
     */
    private boolean animationFinished = false;
    /**
     * True only when the summed size of all scanned categories is above zero.
     */
    private boolean hasRubbish = false;

    // Shows the video list or the empty view once the scan is done and the animation has looped once.
    private void showResultIfReady() {
        if (dataLoaded && animationFinished) {
            // The animation repeats without end, so it has to be cancelled here or it would keep
            // running while hidden.
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.setVisibility(View.GONE);
            if (hasRubbish) {
                addVideoListFragment();
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // The header stays INVISIBLE during the scan and only appears with the result.
            mCommonHeaderView.setVisibility(View.VISIBLE);
        }
    }

    private void addVideoListFragment() {
        // commitAllowingStateLoss lets the add go through even after the state is saved, at the
        // cost of the change being dropped on restore.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .add(R.id.fragment_container, ShortVideoListFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getHeaderView() {
        return mCommonHeaderView;
    }

    /**
     * Uses the fragment_clean container, separate from fragment_container, so the clean fragment
     * can sit over the list and be removed on its own.
     */
    public void addCleanFragment() {
        cleanFragment = ShortVideoCleanFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .add(R.id.fragment_clean, cleanFragment)
                .commitAllowingStateLoss();
    }

    public void removeCleanFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .remove(cleanFragment)
                .commitAllowingStateLoss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_clean;
    }

    /**
     * Starts the screen from an Activity, so no NEW_TASK flag is needed.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ShortVideoCleanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // Infinite repeat lets the animation cover a scan of any length. The first
        // onAnimationRepeat marks the end of one full loop.
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mLottieAnimationView.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                animationFinished = true;
                // Removing the listener after the first repeat keeps later loops from re-running
                // showResultIfReady.
                mLottieAnimationView.removeAnimatorListener(this);
                showResultIfReady();
            }
        });
        mLottieAnimationView.playAnimation();
        // INVISIBLE rather than GONE keeps the header's layout space while the scan runs.
        mCommonHeaderView.setVisibility(View.INVISIBLE);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {

            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });

        CleanViewModel viewModel = new ViewModelProvider(this).get(CleanViewModel.class);
        viewModel.groups.observe(this, new Observer<List<RubbishCategory>>() {
            @Override
            public void onChanged(List<RubbishCategory> groups) {
                // The scan counts as loaded on any delivery, even an empty list.
                dataLoaded = true;
                // The sum uses a long. Groups of 0 and 2048 bytes give 2048, so hasRubbish is true
                // and the list is shown. An empty list gives 0, so the empty view is shown.
                long totalSize = 0;
                for (RubbishCategory group : groups) {
                    totalSize += group.getTotalSize();
                }
                hasRubbish = totalSize > 0;
                showResultIfReady();
            }
        });
        // The scan starts after the observer is registered, so its first result is not missed.
        viewModel.scanJunk();
        EventTracker.track("show_video_rubbish").send();
    }

    public void showResult(long cleanedSize) {
        removeCleanFragment();
        String subtitle = getString(R.string.clean_result_completed_subtitle);
        // For cleanedSize 0 the plain completed title is used. For any positive size, the
        // formatted size goes into an HTML string resource and is parsed into styled text.
        CharSequence title = cleanedSize > 0 ? Html.fromHtml(getString(R.string.main_clean_result_title, FileSizeFormatter.format(cleanedSize))) : getString(R.string.clean_result_completed_title);
        CommonCleanResultFragment resultFragment = CommonCleanResultFragment.newInstance(title, subtitle, AdScene.NATIVE_CLEAN_SHORT_VIDEO);
        // replace takes out whatever fragment_container holds, the video list included, and puts
        // the result fragment in its place.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fragment_container, resultFragment)
                .commitAllowingStateLoss();
    }
}

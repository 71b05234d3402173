/*
 * Lists apps from an AccelerateViewModel shared with the activity and, when the cooling button is
 * tapped, slides the visible rows off to the left one after another, then empties the list and
 * posts progress 0 to the view model. With the auto-cooling argument set, each list delivery posts
 * a pulse animation whose end calls onClick itself. A view tag makes the slide run at most once
 * per button. onDestroy drops any pending pulse and posts a new JunkItem on the default EventBus.
 */
package com.lanlevio.wifimaster.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.model.AppItem;
import com.lanlevio.wifimaster.clean.model.JunkItem;
import com.lanlevio.wifimaster.viewmodel.AccelerateViewModel;
import com.lanlevio.wifimaster.view.adapter.AppListAdapter;
import com.lib.common.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

public class CoolingScanResultFragment extends BaseFragment {

    private LinearLayoutManager layoutManager;
    private AppListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cooling)
    TextView mBtnCooling;

    /**
     * Read from the arguments in initView; when true, each list delivery schedules the automatic
     * tap.
     */
    private boolean autoCooling;
    /**
     * Starts as the empty list handed to the adapter and is replaced by each list the view model
     * delivers.
     */
    private List<AppItem> appItems = new ArrayList<>();
    private AccelerateViewModel viewModel;
    private AnimatorSet animatorSet;
    /**
     * Builds the pulse: scale 1 to 0.7 to 1 on both axes after a 2000ms delay over 400ms, so the
     * automatic click fires about 2.4s after the runnable is posted.
     */
    private Runnable startAnimation = new Runnable() {
        @Override
        public void run() {
            animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBtnCooling, "scaleX", new float[]{1f, 0.7f, 1f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBtnCooling, "scaleY", new float[]{1f, 0.7f, 1f});
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The end callback can run after unbinding has cleared the button field.
                    if (mBtnCooling != null) {
                        onClick(mBtnCooling);
                    }
                }
            });
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setStartDelay(2000);
            animatorSet.setDuration(400);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }
    };

    @OnClick(R.id.btn_cooling)
    public void onClick(View view) {
        // The tag works as a once-only flag: the first click sets it, and every later click,
        // including the automatic one, returns here.
        if (view.getTag() != null) {
            return;
        }
        view.setTag(1);

        AnimatorSet slideOut = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        // Each row found starts 50ms after the previous one: with four rows the delays are 0, 50,
        // 100 and 150ms, so the last ends at 150 + 250 = 400ms.
        long startDelay = 0;
        for (int i = 0; i <= appItems.size(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                // Moves each row left by the full layout width so it leaves the screen.
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(child, View.TRANSLATION_X, 0, -layoutManager.getWidth());
                translationAnim.setDuration(250);
                translationAnim.setStartDelay(startDelay);
                startDelay += 50;
                animatorList.add(translationAnim);
            }
        }

        slideOut.playTogether(animatorList);
        slideOut.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only after every row has slid out is the list emptied and the adapter told to
                // redraw.
                appItems.clear();
                adapter.notifyDataSetChanged();
                viewModel.progress.postValue(0);
            }
        });
        slideOut.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBtnCooling != null) {
            // Removes the pulse runnable if it was posted but has not run yet.
            mBtnCooling.removeCallbacks(startAnimation);
        }
        if (animatorSet != null) {
            // Stops the pulse and then drops its end listener.
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        EventBus.getDefault().post(new JunkItem());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle.
        autoCooling = getArguments().getBoolean("args_auto_cooling", false);

        // Scoped to the activity, so this fragment reads the same view model instance as anything
        // else using that activity's scope.
        viewModel = ViewModelProviders.of(requireActivity()).get(AccelerateViewModel.class);
        viewModel.appList.observe(this, new Observer<List<AppItem>>() {
            @Override
            public void onChanged(List<AppItem> list) {
                // Replaces the reference so onClick counts and clears the list the adapter now
                // shows.
                appItems = list;
                adapter.setData(list);

                // Every delivery posts the pulse again, not only the first.
                if (autoCooling) {
                    mBtnCooling.post(startAnimation);
                }
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the initial empty list; later lists reach it through setData in
        // the observer.
        adapter = new AppListAdapter(getContext(), R.layout.item_installed_app, this.appItems, false);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooling_scan_result;
    }
}

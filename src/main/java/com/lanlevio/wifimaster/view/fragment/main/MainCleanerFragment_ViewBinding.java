/*
 * Connects MainCleanerFragment's five view fields to its layout. Taps on the one-key button go to
 * onOneKeyClick and taps on the detail text go to onRubbishDetailClick. Each lookup throws at bind
 * time if its id is missing or the view has another class, so layout changes must keep these ids
 * and types. unbind nulls every field, which hideOneKeyClean and the sizeText observer check for,
 * and detaches both listeners. A second call throws.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import tp.almighty.wifimaster.R;

public class MainCleanerFragment_ViewBinding implements Unbinder {
    private MainCleanerFragment target;

    /**
     * The two clickable views are kept because unbind must still reach them after the target's
     * fields are cleared.
     */
    private View oneKeyCleanView;
    private View rubbishDetailView;

    @UiThread
    public MainCleanerFragment_ViewBinding(final MainCleanerFragment target, View source) {
        this.target = target;

        View view;
        target.mTvRubbishSize = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'mTvRubbishSize'", TextView.class);
        // Bound as a ViewStub. The fragment only toggles its visibility, and making a stub visible
        // for the first time inflates its layout in its place.
        target.mFingerGuideVs = Utils.findRequiredViewAsType(source, R.id.vs_finger_guide, "field 'mFingerGuideVs'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.tv_one_key_clean, "field 'mTvOneKeyClean' and method 'onOneKeyClick'");
        target.mTvOneKeyClean = Utils.castView(view, R.id.tv_one_key_clean, "field 'mTvOneKeyClean'", TextView.class);
        oneKeyCleanView = view;
        // The debouncing listener ignores repeat taps until it re-enables itself, on top of the
        // fragment's own isFastDoubleClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOneKeyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rubbish_detail, "field 'mTvRubbishDetail' and method 'onRubbishDetailClick'");
        target.mTvRubbishDetail = Utils.castView(view, R.id.tv_rubbish_detail, "field 'mTvRubbishDetail'", TextView.class);
        rubbishDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRubbishDetailClick();
            }
        });
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainCleanerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail at the check above.
        this.target = null;

        target.mTvRubbishSize = null;
        target.mFingerGuideVs = null;
        target.mTvOneKeyClean = null;
        target.mTvRubbishDetail = null;
        target.mLottieAnimationView = null;

        // Removing the listeners leaves the views with no reference back to the fragment after
        // unbind.
        oneKeyCleanView.setOnClickListener(null);
        oneKeyCleanView = null;
        rubbishDetailView.setOnClickListener(null);
        rubbishDetailView = null;
    }
}

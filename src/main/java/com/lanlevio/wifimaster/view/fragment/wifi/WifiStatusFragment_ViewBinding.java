/*
 * Binds the views of a Wi-Fi status fragment's layout to the fragment's fields, and sends clicks
 * on seven of them to the fragment's single onClick method. The constructor looks up each view by
 * id in the source view and casts it to the field's declared type. Each clickable view gets a
 * DebouncingOnClickListener, which drops rapid repeat clicks, and is also kept in one of view2 to
 * view8 so unbind can detach its listener later. unbind may run only once: it clears the target
 * reference and every bound field, then removes every listener.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import tp.almighty.wifimaster.R;

/**
 * Holds the fragment until unbind, plus each view that received a click listener.
 */
public class WifiStatusFragment_ViewBinding implements Unbinder {
    private WifiStatusFragment target;

    /**
     * view2 to view5 are also stored in fragment fields. view6 to view8 exist only here, because
     * the fragment binds just their clicks.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;

    @UiThread
    public WifiStatusFragment_ViewBinding(final WifiStatusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.tv_status_title, "field 'mTvStatusTitle' and method 'onClick'");
        // castView checks that the found view really is a TextView before the assignment, so a
        // layout with a different widget type under this id fails here instead of later.
        target.mTvStatusTitle = Utils.castView(view, R.id.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares one handler, so the fragment must tell views apart
                // by the clicked view's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status_subtitle, "field 'mTvStatusSubtitle' and method 'onClick'");
        target.mTvStatusSubtitle = Utils.castView(view, R.id.tv_status_subtitle, "field 'mTvStatusSubtitle'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_status, "field 'mIvStatus' and method 'onClick'");
        target.mIvStatus = Utils.castView(view, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are bound without a click listener, so they are not kept locally, and unbind
        // only clears the fragment's fields for them.
        target.mSpeedupLay = Utils.findRequiredViewAsType(source, R.id.lay_speedup, "field 'mSpeedupLay'", ViewGroup.class);
        target.mLottieSpeedup = Utils.findRequiredViewAsType(source, R.id.lottie_speedup, "field 'mLottieSpeedup'", LottieAnimationView.class);
        target.mTvSpeedup = Utils.findRequiredViewAsType(source, R.id.tv_speed_up, "field 'mTvSpeedup'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_speedup_or_open, "field 'mBtnSpeedupOrOpen' and method 'onClick'");
        target.mBtnSpeedupOrOpen = Utils.castView(view, R.id.btn_speedup_or_open, "field 'mBtnSpeedupOrOpen'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mStrengthStatusLay = Utils.findRequiredViewAsType(source, R.id.lay_strength_status, "field 'mStrengthStatusLay'", ViewGroup.class);
        target.mTvStrengthTitle = Utils.findRequiredViewAsType(source, R.id.tv_strength_title, "field 'mTvStrengthTitle'", TextView.class);
        // This view is only clickable: the fragment has no field for it, so the description names
        // only the method.
        view = Utils.findRequiredView(source, R.id.v_strength, "method 'onClick'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_speed_test, "method 'onClick'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_anti_rub_net, "method 'onClick'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and then nulled before the fields are cleared, so a second unbind call
        // finds null and throws instead of running twice.
        WifiStatusFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTvStatusTitle = null;
        target.mTvStatusSubtitle = null;
        target.mIvStatus = null;
        target.mSpeedupLay = null;
        target.mLottieSpeedup = null;
        target.mTvSpeedup = null;
        target.mBtnSpeedupOrOpen = null;
        target.mStrengthStatusLay = null;
        target.mTvStrengthTitle = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views stop holding the fragment alive after unbind.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}

/*
 * Wires AppRubbishDetailFragment's list, header and clean button to their fields and sends taps on
 * the clean button to onClean. The constructor finds each view by id under the given root and
 * throws if one is missing or has another type. unbind reverses all of it and may run only once
 * per binding.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.wifimaster.view.widget.CommonHeaderView;

import tp.almighty.wifimaster.R;

public class AppRubbishDetailFragment_ViewBinding implements Unbinder {
    private AppRubbishDetailFragment target;

    private View cleanView;

    @UiThread
    public AppRubbishDetailFragment_ViewBinding(final AppRubbishDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mCommonHeaderView'", CommonHeaderView.class);
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onClean'");
        target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        // The clean button is kept here so unbind can still reach it and remove its listener after
        // the target's fields are nulled.
        cleanView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks until it re-enables
        // itself, so one quick double tap calls onClean only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClean();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppRubbishDetailFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mCommonHeaderView = null;
        target.mTvClean = null;

        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}

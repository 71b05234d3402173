/*
 * Assigns the gauge's progress view and needle image from the inflated layout, and clears both on
 * unbind.
 */
package com.lanlevio.wifimaster.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class WifiSpeedLayout_ViewBinding implements Unbinder {
    private WifiSpeedLayout target;

    @UiThread
    public WifiSpeedLayout_ViewBinding(WifiSpeedLayout target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view is not a CircleProgressView, so the
        // layout must use that class for this id.
        target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'mCircleProgressView'", CircleProgressView.class);
        target.mIvNeedle = Utils.findRequiredViewAsType(source, R.id.iv_needle, "field 'mIvNeedle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind finds null and
        // throws.
        WifiSpeedLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mCircleProgressView = null;
        target.mIvNeedle = null;
    }
}

/*
 * Binds the fragment_video FrameLayout of KsWrapFragment's layout to mFlVideo and clears it on
 * unbind. The lookup throws when the view is absent or is not a FrameLayout.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class KsWrapFragment_ViewBinding implements Unbinder {
    private KsWrapFragment target;

    @UiThread
    public KsWrapFragment_ViewBinding(KsWrapFragment target, View source) {
        this.target = target;

        target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fragment_video, "field 'mFlVideo'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KsWrapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw.
        this.target = null;

        target.mFlVideo = null;
    }
}

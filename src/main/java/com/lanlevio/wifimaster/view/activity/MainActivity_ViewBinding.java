/*
 * Binds MainActivity's pager, tab layout and tab background from a view. The constructor fails if
 * any view is missing or of the wrong type, and unbind clears them again. The target reference
 * doubles as the bound flag.
 */
package com.lanlevio.wifimaster.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.wifimaster.view.widget.SwipeDisabledViewPager;
import com.lanlevio.wifimaster.view.widget.TabLayout;

import tp.almighty.wifimaster.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SwipeDisabledViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mIvTabBg = Utils.findRequiredViewAsType(source, R.id.iv_tab_bg, "field 'mIvTabBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mIvTabBg = null;
    }
}

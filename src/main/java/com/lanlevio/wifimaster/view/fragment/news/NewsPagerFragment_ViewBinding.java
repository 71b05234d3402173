/*
 * Binds NewsPagerFragment's pager and tab layout by id when constructed, and clears both fields in
 * unbind. Calling unbind after the target has been cleared throws IllegalStateException, so each
 * binding can be released once.
 */
package com.lanlevio.wifimaster.view.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tp.almighty.wifimaster.R;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment target;

  @UiThread
  public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}

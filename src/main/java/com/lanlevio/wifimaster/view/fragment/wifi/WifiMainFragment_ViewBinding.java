/*
 * Connects a WifiMainFragment to its layout. The constructor finds five required views by id in
 * source, casts each to its field's type, and attaches debouncing click listeners that call
 * gotoPermissions and gotoSettings. References to the two clickable views are kept only so that
 * unbind can detach their listeners. unbind is valid once after construction; it nulls every bound
 * field and clears both listeners.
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

import tp.almighty.wifimaster.R;

public class WifiMainFragment_ViewBinding implements Unbinder {
  private WifiMainFragment target;

  private View viewIvPermissions;

  private View viewIvSetting;

  @UiThread
  public WifiMainFragment_ViewBinding(final WifiMainFragment target, View source) {
    this.target = target;

    View view;
    target.mIvAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'mIvAppName'", ImageView.class);
    target.mTvAppSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_app_subtitle, "field 'mTvAppSubtitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_permissions, "field 'mIvPermissions' and method 'gotoPermissions'");
    target.mIvPermissions = Utils.castView(view, R.id.iv_permissions, "field 'mIvPermissions'", ImageView.class);
    viewIvPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPermissions();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'gotoSettings'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSettings();
      }
    });
    target.mExtraFunctionsFragment = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_extra_functions, "field 'mExtraFunctionsFragment'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiMainFragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppName = null;
    target.mTvAppSubtitle = null;
    target.mIvPermissions = null;
    target.mIvSetting = null;
    target.mExtraFunctionsFragment = null;

    // Removing the listeners drops the references to the fragment that the anonymous click classes
    // held through the views.
    viewIvPermissions.setOnClickListener(null);
    viewIvPermissions = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}

/*
 * Binds WifiConnectDialog's name label, password field and eye icon to the inflated layout. It
 * routes taps on the eye icon and both buttons to the dialog's single onClick handler. Each
 * listener is debounced and passes the tapped view, so onClick can tell the three apart by id.
 * unbind nulls the dialog's fields, detaches all three listeners and throws if run twice.
 */
package com.lanlevio.wifimaster.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class WifiConnectDialog_ViewBinding implements Unbinder {
  private WifiConnectDialog target;

  private View viewPwOpen;

  /**
   * The confirm and cancel buttons have no field in the dialog, so these references are the only
   * way to clear their listeners.
   */
  private View viewYes;

  private View viewNo;

  @UiThread
  public WifiConnectDialog_ViewBinding(final WifiConnectDialog target, View source) {
    this.target = target;

    target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    target.mEtWifiPw = Utils.findRequiredViewAsType(source, R.id.et_wifi_pw, "field 'mEtWifiPw'", EditText.class);
    View view;
    // The eye icon is both a field and a click source, so it is found once, cast to ImageView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_wifi_pw_open, "field 'mIvWifiPwOpen' and method 'onClick'");
    target.mIvWifiPwOpen = Utils.castView(view, R.id.iv_wifi_pw_open, "field 'mIvWifiPwOpen'", ImageView.class);
    viewPwOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wifi_yes, "method 'onClick'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wifi_no, "method 'onClick'");
    viewNo = view;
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
    WifiConnectDialog target = this.target;
    // Guards against a double unbind; the target is cleared before the views, so a repeat call
    // fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvWifiName = null;
    target.mEtWifiPw = null;
    target.mIvWifiPwOpen = null;

    viewPwOpen.setOnClickListener(null);
    viewPwOpen = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewNo.setOnClickListener(null);
    viewNo = null;
  }
}

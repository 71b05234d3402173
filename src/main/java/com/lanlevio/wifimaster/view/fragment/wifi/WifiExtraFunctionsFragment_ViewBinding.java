/*
 * Connects the three function views of WifiExtraFunctionsFragment to its onClick(View) for
 * ButterKnife. Each view is found by id, stored in its own field and given a debouncing listener
 * that passes the clicked view on, and onClick uses that view's id to tell the three apart. unbind
 * clears the target and removes all three listeners.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class WifiExtraFunctionsFragment_ViewBinding implements Unbinder {
  private WifiExtraFunctionsFragment target;

  /**
   * These three fields exist only so that unbind can detach the listeners set in the constructor.
   */
  private View function1View;

  private View function2View;

  private View function3View;

  @UiThread
  public WifiExtraFunctionsFragment_ViewBinding(WifiExtraFunctionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names onClick as the
    // dependent method.
    view = Utils.findRequiredView(source, R.id.v_function_1, "method 'onClick'");
    function1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_function_2, "method 'onClick'");
    function2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_function_3, "method 'onClick'");
    function3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiExtraFunctionsFragment target = this.target;
    // Throws on a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is cleared, so later taps no longer reach the
    // fragment.
    function1View.setOnClickListener(null);
    function1View = null;
    function2View.setOnClickListener(null);
    function2View = null;
    function3View.setOnClickListener(null);
    function3View = null;
  }
}

/*
 * Connects AlertDialogFragment's Butter Knife fields and click handlers to the inflated layout,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and casts it
 * to TextView. It attaches debounced listeners that forward taps on tv_no and tv_yes to
 * onNegativeClick and onPositiveClick. unbind clears the fragment's fields and both listeners, and
 * may run only once per binding.
 */
package com.lanlevio.wifimaster.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class AlertDialogFragment_ViewBinding implements Unbinder {
  private AlertDialogFragment target;

  /**
   * Kept so that unbind can detach the listener set on this view after the fragment's field is
   * cleared.
   */
  private View viewNegative;

  private View viewPositive;

  @UiThread
  public AlertDialogFragment_ViewBinding(final AlertDialogFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mNegativeTv' and method 'onNegativeClick'");
    target.mNegativeTv = Utils.castView(view, R.id.tv_no, "field 'mNegativeTv'", TextView.class);
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mPositiveTv' and method 'onPositiveClick'");
    target.mPositiveTv = Utils.castView(view, R.id.tv_yes, "field 'mPositiveTv'", TextView.class);
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTv = null;
    target.mTipsTv = null;
    target.mNegativeTv = null;
    target.mPositiveTv = null;

    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}

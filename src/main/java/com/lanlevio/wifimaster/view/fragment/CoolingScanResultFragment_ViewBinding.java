/*
 * Fills the recycler and cooling-button fields of CoolingScanResultFragment and routes button
 * clicks to its onClick through a debouncing listener; unbind nulls both fields and detaches that
 * listener.
 */
package com.lanlevio.wifimaster.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class CoolingScanResultFragment_ViewBinding implements Unbinder {
  private CoolingScanResultFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View btnCoolingView;

  @UiThread
  public CoolingScanResultFragment_ViewBinding(final CoolingScanResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cooling, "field 'mBtnCooling' and method 'onClick'");
    target.mBtnCooling = Utils.castView(view, R.id.btn_cooling, "field 'mBtnCooling'", TextView.class);
    btnCoolingView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolingScanResultFragment target = this.target;
    // A second unbind throws; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnCooling = null;

    btnCoolingView.setOnClickListener(null);
    btnCoolingView = null;
  }
}

/*
 * Connects a WifiListFragment to its inflated layout. The constructor finds the recycler view and
 * the disconnect layout by id in source and stores them in the fragment's fields. It also routes
 * clicks on the enable button to target.onClick. unbind is valid once after construction and
 * clears those fields and the listener.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class WifiListFragment_ViewBinding implements Unbinder {
  private WifiListFragment target;

  private View viewBtnEnable;

  @UiThread
  public WifiListFragment_ViewBinding(final WifiListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDisconnectLay = Utils.findRequiredViewAsType(source, R.id.ll_disconnect, "field 'mDisconnectLay'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_enable, "method 'onClick'");
    viewBtnEnable = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a quick
    // double tap reaches onClick once.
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
    WifiListFragment target = this.target;
    // A second unbind call finds target already null and throws, instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDisconnectLay = null;

    viewBtnEnable.setOnClickListener(null);
    viewBtnEnable = null;
  }
}

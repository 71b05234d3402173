/*
 * Binds WifiDetailFragment's header, operate button and recycler view for ButterKnife and routes
 * taps on the button to the fragment's onClick. The constructor fills the fragment fields by
 * looking each view up by id. unbind sets those fields to null and detaches the click listener, so
 * the button no longer refers to the fragment.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.wifimaster.view.widget.CommonHeaderView;

import tp.almighty.wifimaster.R;

public class WifiDetailFragment_ViewBinding implements Unbinder {
  private WifiDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener installed in the constructor.
   */
  private View operateView;

  @UiThread
  public WifiDetailFragment_ViewBinding(WifiDetailFragment target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    View view;
    // The message text names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'mBtnOperate' and method 'onClick'");
    target.mBtnOperate = Utils.castView(view, R.id.btn_operate, "field 'mBtnOperate'", TextView.class);
    operateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetailFragment target = this.target;
    // Throws on a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mBtnOperate = null;
    target.mRecyclerView = null;

    // Detaching the listener stops later taps from reaching a fragment whose fields are already
    // null.
    operateView.setOnClickListener(null);
    operateView = null;
  }
}

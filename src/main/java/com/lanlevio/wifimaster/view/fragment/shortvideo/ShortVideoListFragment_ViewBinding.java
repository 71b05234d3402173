/*
 * Binds ShortVideoListFragment's recycler view, select-all checkbox and clean button by id, and
 * sends clicks on the clean button to onClean through a DebouncingOnClickListener. unbind nulls
 * the fields, removes the click listener and drops its own view reference. It throws
 * IllegalStateException when the binding has already been cleared.
 */
package com.lanlevio.wifimaster.view.fragment.shortvideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
  private ShortVideoListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tvCleanView;

  @UiThread
  public ShortVideoListFragment_ViewBinding(final ShortVideoListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    // The checkbox id comes from com.kwad.sdk.R, matching the id in the fragment's @BindView.
    target.mCBAllCheck = Utils.findRequiredViewAsType(source, com.kwad.sdk.R.id.checkbox, "field 'mCBAllCheck'", CheckBox.class);
    tvCleanView = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onClean'");
    target.mTvClean = Utils.castView(tvCleanView, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    tvCleanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCBAllCheck = null;
    target.mTvClean = null;

    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}

/*
 * Fills the five view fields of CommonCleanResultFragment from the inflated layout and clears them
 * again on unbind. Each lookup fails with the field name in its message if the id is missing or
 * the view has another type.
 */
package com.lanlevio.wifimaster.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class CommonCleanResultFragment_ViewBinding implements Unbinder {
  private CommonCleanResultFragment target;

  @UiThread
  public CommonCleanResultFragment_ViewBinding(CommonCleanResultFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mClFeeds = Utils.findRequiredViewAsType(source, R.id.cl_feeds, "field 'mClFeeds'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCleanResultFragment target = this.target;
    // A second unbind throws; the target reference is cleared before the fields so this binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's late callbacks must check its view fields for null, as
    // they do.
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mAdLayout = null;
    target.mWebView = null;
    target.mClFeeds = null;
  }
}

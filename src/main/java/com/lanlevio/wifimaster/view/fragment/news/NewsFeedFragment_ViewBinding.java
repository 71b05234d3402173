/*
 * Binds and releases the two views NewsFeedFragment uses. The constructor finds each required view
 * by id in the source view and assigns it to the fragment's field. unbind clears those fields and
 * the target, and a second unbind throws IllegalStateException.
 */
package com.lanlevio.wifimaster.view.fragment.news;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.wifimaster.view.widget.LoadingView;

import tp.almighty.wifimaster.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
  private NewsFeedFragment target;

  @UiThread
  public NewsFeedFragment_ViewBinding(NewsFeedFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mFlFeedsContainer = Utils.findRequiredViewAsType(source, R.id.fl_feeds_container, "field 'mFlFeedsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedFragment target = this.target;
    // The target is cleared on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mFlFeedsContainer = null;
  }
}

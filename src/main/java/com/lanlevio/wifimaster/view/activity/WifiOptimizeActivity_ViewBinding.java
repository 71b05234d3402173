/*
 * Connects WifiOptimizeActivity's eleven view fields to its layout, and clears them again later.
 * The constructor finds each id in the given root and casts the view to the field's type. unbind
 * may run once, after which every one of those fields is null.
 */
package com.lanlevio.wifimaster.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;

import tp.almighty.wifimaster.R;

public class WifiOptimizeActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind, which relies on the null to reject a second call.
   */
  private WifiOptimizeActivity target;

  @UiThread
  public WifiOptimizeActivity_ViewBinding(WifiOptimizeActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a view of the wrong type makes findRequiredViewAsType
    // throw, with the quoted field named in the message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mOptimizingLay = Utils.findRequiredViewAsType(source, R.id.lay_optimizing, "field 'mOptimizingLay'", ViewGroup.class);
    target.mLottieWifiOpt = Utils.findRequiredViewAsType(source, R.id.lottie_wifi_opt, "field 'mLottieWifiOpt'", LottieAnimationView.class);
    target.mTvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'mTvSsid'", TextView.class);
    target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'mTvTips1'", TextView.class);
    target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'mTvTips2'", TextView.class);
    target.mTvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips_3, "field 'mTvTips3'", TextView.class);
    target.mIvStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'mIvStatus1'", ImageView.class);
    target.mIvStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'mIvStatus2'", ImageView.class);
    target.mIvStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'mIvStatus3'", ImageView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiOptimizeActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity.
    this.target = null;

    // After this the activity's view fields are null, and any later access to them fails with a
    // NullPointerException.
    target.mHeaderView = null;
    target.mOptimizingLay = null;
    target.mLottieWifiOpt = null;
    target.mTvSsid = null;
    target.mTvTips1 = null;
    target.mTvTips2 = null;
    target.mTvTips3 = null;
    target.mIvStatus1 = null;
    target.mIvStatus2 = null;
    target.mIvStatus3 = null;
    target.mTvPercent = null;
  }
}

/*
 * Connects NetOptimizeActivity's fourteen view fields to the views of its layout, and clears them
 * again later. The constructor looks up each id in the given root and casts the view to the
 * field's type. unbind may then run once on the UI thread; after it, every one of those activity
 * fields is null.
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

public class NetOptimizeActivity_ViewBinding implements Unbinder {
  /**
   * This is set from construction until unbind, and unbind uses the null to detect a second call.
   */
  private NetOptimizeActivity target;

  @UiThread
  public NetOptimizeActivity_ViewBinding(NetOptimizeActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType fails with an exception naming the quoted
    // field if the id is missing from source or the view has another type. The screen therefore
    // cannot open with a null field.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mNetOptimizingLay = Utils.findRequiredViewAsType(source, R.id.lay_net_optimizing, "field 'mNetOptimizingLay'", ViewGroup.class);
    target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'mTvTips1'", TextView.class);
    target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'mTvTips2'", TextView.class);
    target.mTvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips_3, "field 'mTvTips3'", TextView.class);
    target.mIvStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'mIvStatus1'", ImageView.class);
    target.mIvStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'mIvStatus2'", ImageView.class);
    target.mIvStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'mIvStatus3'", ImageView.class);
    target.mLottieNetOpt = Utils.findRequiredViewAsType(source, R.id.lottie_net_opt, "field 'mLottieNetOpt'", LottieAnimationView.class);
    target.mFinishLay = Utils.findRequiredViewAsType(source, R.id.lay_finish, "field 'mFinishLay'", ViewGroup.class);
    target.mTvCurSpeed = Utils.findRequiredViewAsType(source, R.id.tv_cur_speed_v, "field 'mTvCurSpeed'", TextView.class);
    target.mTvOptExpect = Utils.findRequiredViewAsType(source, R.id.tv_opt_expect_v, "field 'mTvOptExpect'", TextView.class);
    target.mTvBestStatus = Utils.findRequiredViewAsType(source, R.id.tv_best_status, "field 'mTvBestStatus'", TextView.class);
    target.mLottieFinish = Utils.findRequiredViewAsType(source, R.id.lottie_finish, "field 'mLottieFinish'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetOptimizeActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail at the check above, even while the
    // fields below are still being cleared.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on. Any code
    // that touches them after this gets a NullPointerException.
    target.mHeaderView = null;
    target.mNetOptimizingLay = null;
    target.mTvTips1 = null;
    target.mTvTips2 = null;
    target.mTvTips3 = null;
    target.mIvStatus1 = null;
    target.mIvStatus2 = null;
    target.mIvStatus3 = null;
    target.mLottieNetOpt = null;
    target.mFinishLay = null;
    target.mTvCurSpeed = null;
    target.mTvOptExpect = null;
    target.mTvBestStatus = null;
    target.mLottieFinish = null;
  }
}

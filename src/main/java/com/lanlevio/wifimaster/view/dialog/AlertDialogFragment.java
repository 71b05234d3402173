/*
 * Shows a full-width confirm dialog at the bottom of the screen and reports button taps to a
 * ButtonCallback. The dialog's title, tips and two button labels come from a Builder. The static
 * show method stores the Builder as JSON in the fragment arguments and keeps the callback in a
 * plain field. initView later parses that JSON back and fills the bound text views. Each button
 * tap runs the matching callback and then dismisses, and onDismiss drops the callback reference.
 */
package com.lanlevio.wifimaster.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.JsonUtils;

import tp.almighty.wifimaster.R;

public class AlertDialogFragment extends BaseDialogFragment {

  @BindView(R.id.tv_title)
  TextView mTitleTv;

  @BindView(R.id.tv_tips)
  TextView mTipsTv;

  @BindView(R.id.tv_no)
  TextView mNegativeTv;

  @BindView(R.id.tv_yes)
  TextView mPositiveTv;

  /**
   * Held only in this field, not in the arguments, so it is not part of what setBuilder saves.
   */
  private ButtonCallback callback;
  /**
   * Null until initView parses the arguments; while it is null, isCanceledOnTouchOutside returns
   * false.
   */
  private Builder builder;

  public static void show(FragmentManager fm, Builder builder, ButtonCallback callback) {
    AlertDialogFragment dialogFragment = new AlertDialogFragment();
    dialogFragment.setBuilder(builder);
    dialogFragment.setCallback(callback);
    dialogFragment.show(fm);
  }

  /**
   * Plain holder that setBuilder turns into JSON; any text left null or empty keeps the layout's
   * own text for that view, and cancelable starts true.
   */
  public static class Builder {
    private String title;
    private String tips;
    private String negativeText;
    private String positiveText;
    private boolean cancelable = true;

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setTips(String tips) {
      this.tips = tips;
      return this;
    }

    public Builder setNegativeText(String negativeText) {
      this.negativeText = negativeText;
      return this;
    }

    public Builder setPositiveText(String positiveText) {
      this.positiveText = positiveText;
      return this;
    }
  }

  public static class ButtonCallback {
    public void onPositive() {
    }

    public void onNegative() {
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_alert;
  }

  @Override
  public int getDialogWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  protected int getAnimationStyle() {
    return R.style.CustomBottomDialogAnim;
  }

  @Override
  protected boolean isCanceledOnTouchOutside() {
    // Touch-outside cancel follows the builder flag, but only once a builder has been parsed.
    return builder != null && builder.cancelable;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (callback != null) {
      callback = null;
    }
  }

  @OnClick(R.id.tv_yes)
  public void onPositiveClick() {
    if (callback != null) {
      callback.onPositive();
    }
    // dismissAllowingStateLoss lets the tap close the dialog even if it arrives after the host has
    // saved its state, where plain dismiss would throw.
    dismissAllowingStateLoss();
  }

  @OnClick(R.id.tv_no)
  public void onNegativeClick() {
    if (callback != null) {
      callback.onNegative();
    }
    dismissAllowingStateLoss();
  }

  // The builder is stored as JSON in the fragment arguments.
  public void setBuilder(Builder builder) {
    // A new Bundle replaces any earlier arguments, so only the Builder from the last call is kept.
    Bundle args = new Bundle();
    args.putString("key_builder", JsonUtils.toJson(builder));
    setArguments(args);
  }

  public void setCallback(ButtonCallback callback) {
    this.callback = callback;
  }

  @Override
  protected void initView(View view) {
    // Relies on setBuilder having set the arguments before the dialog was shown. If parsing yields
    // null, the layout's default texts and cancel behaviour stay as they are.
    builder = JsonUtils.fromJson(getArguments().getString("key_builder"), Builder.class);
    if (builder == null) {
      return;
    }
    // Null or empty strings are skipped; for example, a Builder with only setTitle("X") shows "X"
    // and leaves the tips and both buttons with their layout text.
    if (!TextUtils.isEmpty(builder.title)) {
      mTitleTv.setText(builder.title);
    }
    if (!TextUtils.isEmpty(builder.tips)) {
      mTipsTv.setText(builder.tips);
    }
    if (!TextUtils.isEmpty(builder.negativeText)) {
      mNegativeTv.setText(builder.negativeText);
    }
    if (!TextUtils.isEmpty(builder.positiveText)) {
      mPositiveTv.setText(builder.positiveText);
    }
    // Applies the flag to back-press cancel; touch-outside cancel is answered separately by
    // isCanceledOnTouchOutside.
    setCancelable(builder.cancelable);
  }
}

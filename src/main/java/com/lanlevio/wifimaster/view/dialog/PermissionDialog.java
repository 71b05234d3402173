/*
 * Shows a centred permission-guide dialog and records analytics for three events: the dialog being
 * shown, its action being tapped, and it being left without a tap. initView sends the show event.
 * The action tap sets actionClicked, opens PermissionActivity, dismisses and sends the open event.
 * onDismiss sends the abandon event only when that flag is still false.
 */
package com.lanlevio.wifimaster.view.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.view.activity.PermissionActivity;
import com.lib.common.base.BaseDialogFragment;

import tp.almighty.wifimaster.R;

public class PermissionDialog extends BaseDialogFragment {

  public static void show(AppCompatActivity activity) {
    // Added through a direct transaction; commitAllowingStateLoss lets this run even after the
    // activity has saved its state.
    activity.getSupportFragmentManager().beginTransaction().add(new PermissionDialog(), "permission_dialog")
        .commitAllowingStateLoss();
  }

  private boolean actionClicked = false;

  @OnClick(R.id.tv_action)
  public void onActionClick() {
    // Set before dismissing so that the onDismiss reached through dismissAllowingStateLoss sees
    // true and skips the abandon event.
    actionClicked = true;
    PermissionActivity.start(getActivity());
    dismissAllowingStateLoss();
    EventTracker.track("click_permission_detain_open"
    ).send();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (!actionClicked) {
      EventTracker.track("click_permission_detain_abandon"
      ).send();
    }
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    EventTracker.track("permission_detain_show"
    ).send();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_permission_guide;
  }

  @Override
  protected int getDialogWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  protected int getGravity() {
    return Gravity.CENTER;
  }
}

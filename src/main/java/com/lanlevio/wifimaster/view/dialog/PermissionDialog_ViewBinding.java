/*
 * Attaches a debounced click listener on tv_action that calls PermissionDialog.onActionClick, and
 * removes it on unbind. The binding sets no fields on the dialog; it keeps only the view whose
 * listener it must clear later. unbind throws if it is called a second time.
 */
package com.lanlevio.wifimaster.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.almighty.wifimaster.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  private View viewAction;

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_action, naming onActionClick in the error.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onActionClick'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}

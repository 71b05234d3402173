/*
 * Connects WifiSpeedTestActivity's four view fields to its layout by id and type, and nulls them
 * in unbind, which may run only once.
 */
package com.lanlevio.wifimaster.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.view.widget.WifiSpeedLayout;

import tp.almighty.wifimaster.R;

public class WifiSpeedTestActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null until unbind, and unbind uses the null as its already-cleared mark.
   */
  private WifiSpeedTestActivity target;

  @UiThread
  public WifiSpeedTestActivity_ViewBinding(WifiSpeedTestActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes this throw, naming the quoted field.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", WifiSpeedLayout.class);
    target.mTvDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_download_speed, "field 'mTvDownloadSpeed'", TextView.class);
    target.mTvUploadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_upload_speed, "field 'mTvUploadSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSpeedTestActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mSpeedLayout = null;
    target.mTvDownloadSpeed = null;
    target.mTvUploadSpeed = null;
  }
}

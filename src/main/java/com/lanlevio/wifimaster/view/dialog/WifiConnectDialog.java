package com.lanlevio.wifimaster.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.wifimaster.clean.model.JunkGroup;
import com.lanlevio.wifimaster.viewmodel.WifiViewModel;
import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.ClickGuard;
import com.lib.common.utils.ToastUtils;
import com.to.wifimanager.Wifi;
import com.to.wifimanager.WifiNetwork;

import org.greenrobot.eventbus.EventBus;

import tp.almighty.wifimaster.R;

/**
 * Centered dialog that connects to one network with a typed password. Outside touches never cancel
 * it.
 */
public class WifiConnectDialog extends BaseDialogFragment {

  @BindView(R.id.tv_wifi_name)
  TextView mTvWifiName;

  @BindView(R.id.et_wifi_pw)
  EditText mEtWifiPw;

  @BindView(R.id.iv_wifi_pw_open)
  ImageView mIvWifiPwOpen;

  private WifiNetwork wifi;
  private WifiViewModel viewModel;

  private boolean passwordVisible = true;

  public static void show(FragmentManager fm, Wifi wifi) {
    WifiConnectDialog dialogFragment = new WifiConnectDialog();
    Bundle bundle = new Bundle();
    // initView casts this value to WifiNetwork, so the object passed must be one, or a
    // ClassCastException follows.
    bundle.putSerializable("wifi", wifi);
    dialogFragment.setArguments(bundle);
    dialogFragment.show(fm);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_wifi_connect;
  }

  @Override
  protected int getDialogWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  protected int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  protected boolean isCanceledOnTouchOutside() {
    return false;
  }

  @OnClick({R.id.iv_wifi_pw_open, R.id.btn_wifi_yes, R.id.btn_wifi_no})
  public void onClick(View v) {
    // A second throttle on top of the debouncing listener. Rejected clicks do nothing.
    if (!ClickGuard.getInstance().isClickAllowed()) {
      return;
    }
    switch (v.getId()) {
      case R.id.iv_wifi_pw_open:
        togglePasswordVisibility();
        break;
      case R.id.btn_wifi_yes:
        connect();
        break;
      case R.id.btn_wifi_no:
        dismiss();
        break;
    }
  }

  private void connect() {
    String password = mEtWifiPw.getText().toString();
    // An empty password never reaches the view model, and the dialog stays open.
    if (TextUtils.isEmpty(password)) {
      ToastUtils.show("请输入WiFi密码");
      return;
    }
    // viewModel was set in initView. A successful connect posts a JunkGroup event on the default
    // EventBus.
    if (viewModel.connect(wifi, password)) {
      EventBus.getDefault().post(new JunkGroup());
    } else {
      ToastUtils.show("连接失败，请重试");
    }
    // Closes after both success and failure.
    dismiss();
  }

  /**
   * The flag is true when the next tap reveals the text. It starts true, so the first tap switches
   * to plain text and the eye1 icon.
   */
  private void togglePasswordVisibility() {
    if (passwordVisible) {
      mEtWifiPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mIvWifiPwOpen.setImageResource(R.drawable.ic_password_eye1);
    } else {
      mEtWifiPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mIvWifiPwOpen.setImageResource(R.drawable.ic_password_eye0);
    }
    // Keeps the cursor at the end after the transformation change.
    mEtWifiPw.setSelection(mEtWifiPw.getText().length());
    passwordVisible = !passwordVisible;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    if (getArguments() != null) {
      // Null when the key is absent.
      wifi = (WifiNetwork) getArguments().getSerializable("wifi");
    }
    if (wifi == null) {
      // Nothing to connect to without a network, and viewModel stays unset.
      dismiss();
      return;
    }
    mTvWifiName.setText(wifi.name());
    // Scoped to the activity, so this shares its WifiViewModel instance with the host.
    viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
  }
}

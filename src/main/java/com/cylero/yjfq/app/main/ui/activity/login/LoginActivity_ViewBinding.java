/*
 * Connects LoginActivity's four view fields to the views in its layout, and clears them again
 * later. The constructor looks up each id under the source view and casts it to the field's type.
 * unbind nulls the fields so the activity stops holding the views, and it may run only once.
 */
package com.cylero.yjfq.app.main.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.lib.base.view.editTextView.ClearEditText;
import com.cylero.yjfq.lib.base.view.editTextView.TelEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name appears in that error message.
    target.etPhoneInLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_in_login, "field 'etPhoneInLogin'", TelEditText.class);
    target.etVerificationCodeInLogin = Utils.findRequiredViewAsType(source, R.id.et_verificationCode_in_login, "field 'etVerificationCodeInLogin'", ClearEditText.class);
    target.tvGetCodeInLogin = Utils.findRequiredViewAsType(source, R.id.tv_getCode_in_login, "field 'tvGetCodeInLogin'", TextView.class);
    target.btLoginBtnInLogin = Utils.findRequiredViewAsType(source, R.id.bt_loginBtn_in_login, "field 'btLoginBtnInLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.etPhoneInLogin = null;
    target.etVerificationCodeInLogin = null;
    target.tvGetCodeInLogin = null;
    target.btLoginBtnInLogin = null;
  }
}

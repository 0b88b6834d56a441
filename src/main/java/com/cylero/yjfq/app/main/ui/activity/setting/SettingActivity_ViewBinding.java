/*
 * Connects SettingActivity's list, exit button and version label fields to their layout views. The
 * constructor finds and casts each one, and unbind nulls all three. unbind may be called only
 * once.
 */
package com.cylero.yjfq.app.main.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.yjfq.app.main.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source given, the decor view is searched, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is absent or has another
    // type.
    target.rvContentInSetting = Utils.findRequiredViewAsType(source, R.id.rv_content_in_setting, "field 'rvContentInSetting'", RecyclerView.class);
    target.btnExitLoginInSetting = Utils.findRequiredViewAsType(source, R.id.btn_exitLogin_in_setting, "field 'btnExitLoginInSetting'", Button.class);
    target.tvVersionInSetting = Utils.findRequiredViewAsType(source, R.id.tv_version_in_setting, "field 'tvVersionInSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // This guard makes a second unbind throw rather than null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentInSetting = null;
    target.btnExitLoginInSetting = null;
    target.tvVersionInSetting = null;
  }
}

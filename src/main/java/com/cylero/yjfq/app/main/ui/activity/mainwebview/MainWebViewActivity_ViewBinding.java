/*
 * Connects MainWebViewActivity's four view fields to the views with the matching IDs in its
 * layout, and clears them again on unbind. Every lookup is required: a missing view or a view of
 * the wrong type fails with a message naming the field.
 */
package com.cylero.yjfq.app.main.ui.activity.mainwebview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.lib.base.view.HeaderView;

public class MainWebViewActivity_ViewBinding implements Unbinder {
  private MainWebViewActivity target;

  @UiThread
  public MainWebViewActivity_ViewBinding(MainWebViewActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainWebViewActivity_ViewBinding(MainWebViewActivity target, View source) {
    this.target = target;

    target.wbContainerMain = Utils.findRequiredViewAsType(source, R.id.wb_container_main, "field 'wbContainerMain'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutBox = Utils.findRequiredViewAsType(source, R.id.layout_box, "field 'layoutBox'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebViewActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so they are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbContainerMain = null;
    target.progressBar = null;
    target.layoutBox = null;
    target.headerView = null;
  }
}

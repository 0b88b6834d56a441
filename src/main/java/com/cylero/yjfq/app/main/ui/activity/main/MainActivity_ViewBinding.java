/*
 * Connects MainActivity's page container and header fields to their layout views, and clears them
 * in unbind. The fields are valid only between construction and unbind.
 */
package com.cylero.yjfq.app.main.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.view.MyNoScrollViewPager;
import com.cylero.yjfq.lib.base.view.HeaderView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a MyNoScrollViewPager. The quoted name
    // is used in that message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_main, "field 'mContainer'", MyNoScrollViewPager.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.headerView = null;
  }
}

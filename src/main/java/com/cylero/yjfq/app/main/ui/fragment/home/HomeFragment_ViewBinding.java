/*
 * Connects HomeFragment's list and refresh layout fields to views found under the given root. A
 * fragment has no window of its own, so the only constructor takes the view to search explicitly.
 */
package com.cylero.yjfq.app.main.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.yjfq.app.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // This throws, naming the field, if the id is missing or of the wrong type.
    target.rvContentHome = Utils.findRequiredViewAsType(source, R.id.rv_content_home, "field 'rvContentHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentHome = null;
    target.refreshLayout = null;
  }
}

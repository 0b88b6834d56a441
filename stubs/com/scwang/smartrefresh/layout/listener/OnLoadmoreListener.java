// Stand-in for SmartRefreshLayout's OnLoadmoreListener (not served by the registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}

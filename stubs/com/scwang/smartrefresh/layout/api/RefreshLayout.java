// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by the registry): what listeners and presenters are handed.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    /** Shown at the top while refreshing. */
    void setRefreshHeader(View header);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void finishRefresh();

    void finishLoadmore();

    void setLoadmoreFinished(boolean finished);
}

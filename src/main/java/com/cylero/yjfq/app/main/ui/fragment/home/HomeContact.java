/*
 * Declares the contract for the home list: the view receives each page result together with a type
 * telling it whether to replace or append, and the presenter loads partner pages and banners,
 * supplies header and footer views, wires item clicks and refresh or load-more, and logs an
 * application before opening a product link.
 */
package com.cylero.yjfq.app.main.ui.fragment.home;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.ui.base.IPresenter;
import com.cylero.yjfq.lib.base.ui.base.IView;

public interface HomeContact {
    interface View extends IView {

        void loadingData(HttpResult result, int type);
    }

    interface Presenter extends IPresenter<View> {
        void loadNextPageData();
        android.view.View getFooterLayout();

        android.view.View getHeaderLayout();

        void initInfoItemclickListener(RecyclerView view);

        void initRefreshListener(RefreshLayout refreshLayout);

        void insertApplyLog(String custNo,String proNo,String url,String titleText);

        void loadBanner();

        /**
         * type 0 replaces the list and type 1 appends to it, as handled by
         * HomeFragment.loadingData.
         */
        void initPartners(int pageIndex,int pagerSize,int type);

    }
}

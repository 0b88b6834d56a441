/*
 * Shows a paged list of partner products beneath a banner header, with pull-to-refresh and
 * load-more. initEventAndData builds the adapter with the presenter's banner header and hands the
 * list and refresh layout to the presenter; lazyLoadData then requests the first page and the
 * banners. Pages come back through loadingData(result, type), and onSuccess and onError end both
 * the refresh and load-more animations.
 */
package com.cylero.yjfq.app.main.ui.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.adapter.home.PartnersAdapter;
import com.cylero.yjfq.app.main.bean.PartnersPageBean;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.ui.base.BaseFragment;
import com.cylero.yjfq.lib.base.util.EventHelper;
import com.cylero.yjfq.lib.base.util.ToastUtil;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContact.View{

    @BindView(R.id.rv_content_home)
    RecyclerView rvContentHome;
    private PartnersAdapter mAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void processClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment__home;
    }

    @Override
    protected HomePresenter initPresent() {
        return new HomePresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);
        mAdapter = new PartnersAdapter(getActivity());
        // The header goes in first, so adapter position 0 is the banner, which the presenter's
        // item click handler offsets by one.
        mAdapter.setHeaderView(mPresenter.getHeaderLayout());
        rvContentHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContentHome.setAdapter(mAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mPresenter.initInfoItemclickListener(rvContentHome);
        mPresenter.initRefreshListener(refreshLayout);
    }
    @Override
    protected void lazyLoadData() {
        // Type 0 makes the first page replace any data already in the adapter.
        mPresenter.initPartners(mPresenter.getPageIndex(),mPresenter.getPagerSize(),0);
        mPresenter.loadBanner();
    }
    @Override
    public void loadingData(HttpResult result) {

    }

    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        dismissDialog();
        // Both indicators are finished whichever gesture started the request, so neither keeps
        // spinning after a failure.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();

    }

    @Override
    public void onSuccess() {
        dismissDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void loadingData(HttpResult result, int type) {
        // Results that arrive before initEventAndData has created the adapter are dropped.
        if (mAdapter!=null){
            PartnersPageBean partnersPageBean = (PartnersPageBean) result.getData();
            switch (type){
                case 0:
                    // A refresh re-enables load-more, since an earlier last page may have switched
                    // it off.
                    refreshLayout.setLoadmoreFinished(false);
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setNewData(partnersPageBean.getList());
                    break;
                case 1:
                    mAdapter.addData(partnersPageBean.getList());
                    break;
            }

            // When the page just loaded is the last one, e.g. pager_index 3 with total_pager 3,
            // further load-more is turned off; a 1-of-1 result turns it off right after a refresh.
            if (partnersPageBean.getPager_index() == partnersPageBean.getTotal_pager()){
                refreshLayout.setLoadmoreFinished(true);
                mAdapter.loadMoreEnd(false);
            }
        }
    }
}

/*
 * Drives the home list: it pages partner products from HomeApi, fills the banner in the list
 * header and routes clicks. Paging state lives in pageIndex and pagerSize: refresh asks for page 1
 * with type 0, load-more asks for pageIndex + 1 with type 1, and each successful response sets
 * pageIndex to the page the server returned. getHeaderLayout must run before loadBanner, since it
 * assigns banner and its holder creator. Clicking a product opens PopApply, whose apply button
 * either sends the user to login or logs the application and then opens the product link in a web
 * view.
 */
package com.cylero.yjfq.app.main.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.adapter.home.BannerAdapter;
import com.cylero.yjfq.app.main.adapter.home.PartnersAdapter;
import com.cylero.yjfq.app.main.bean.BannerBean;
import com.cylero.yjfq.app.main.bean.PartnersBean;
import com.cylero.yjfq.app.main.bean.PartnersPageBean;
import com.cylero.yjfq.app.main.data.home.HomeApi;
import com.cylero.yjfq.app.main.popupwindow.PopApply;
import com.cylero.yjfq.app.main.ui.activity.login.LoginActivity;
import com.cylero.yjfq.app.main.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.components.okhttp.HttpObserver;
import com.cylero.yjfq.lib.base.interfaces.OnRecyclerItemClickListener;
import com.cylero.yjfq.lib.base.ui.base.BasePresenter;
import com.cylero.yjfq.lib.base.ui.base.HttpSubscriber;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.SPInfoUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeContact.View> implements HomeContact.Presenter, View.OnClickListener, PopApply.OptionDialogCallBack<PartnersBean>, OnItemClickListener {
    /**
     * Assigned in getHeaderLayout and reused whenever banner data arrives.
     */
    private CBViewHolderCreator cbViewHolderCreator;
    private HomeApi homeApi;
    private ConvenientBanner banner;
    private List<BannerBean> bannerBeens;
    private PopApply popApply;
    /**
     * Page number of the last page loaded, starting at 1; pagerSize is the number of items
     * requested per page.
     */
    private int pageIndex = 1;
    private int pagerSize = 5;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPagerSize() {
        return pagerSize;
    }

    public HomePresenter(){
        homeApi = new HomeApi();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    public void loadBanner() {
        // The loading dialog opened here is dismissed on the success path through mView.onSuccess.
        mActivity.showDialog();
        JSONObject param = new JSONObject();
        HttpSubscriber httpSubscriber = new HttpSubscriber<List<BannerBean>>(mView, mActivity, new HttpObserver<List<BannerBean>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                mView.onSuccess();
                // Kept so onItemClick can look up a banner's link by its position.
                bannerBeens = result.getData();
                banner.setPages(cbViewHolderCreator, bannerBeens);
            }
        });
        homeApi.getBanners(param.toString()).subscribe(httpSubscriber);
        // The request's disposable is registered with mRxManager so the presenter keeps track of
        // it.
        mRxManager.add(httpSubscriber.getDisposable());
    }
    private void resetParam(int pageIndex,int pagerSize){
        this.pageIndex = pageIndex;
        this.pagerSize = pagerSize;
    }
    @Override
    public void initPartners(int pageIndex, int pagerSize, final int type) {
        mActivity.showDialog();
        JSONObject param = new JSONObject();
        try {
            param.put("pager_index", pageIndex);
            param.put("pager_size", pagerSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpSubscriber httpSubscriber = new HttpSubscriber<PartnersPageBean>(mView, mActivity, new HttpObserver<PartnersPageBean>() {
            @Override
            public void onSuccess(HttpResult<PartnersPageBean> result) {
                // The view is updated before the paging state, so the fragment sees the response
                // before pageIndex moves.
                mView.loadingData(result,type);
                // Example: after page 2 arrives, pageIndex becomes 2 and the next load-more asks
                // for page 3; the page size is set back to 5 whatever size was requested.
                resetParam(result.getData().getPager_index(),5);
                mView.onSuccess();
            }
        });
        homeApi.getPartners(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public View getFooterLayout() {
        // A new footer view is inflated on each call, with no parent.
        return View.inflate(mActivity, R.layout.fragment__home_footer,null);
    }


    @Override
    public View getHeaderLayout() {
        View headerView = View.inflate(mActivity, R.layout.fragment__home_header,null);
        banner = headerView.findViewById(R.id.cb_banner_img);
        cbViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerAdapter();
            }
        };
        // Starts with no pages, and registers this presenter as the click listener so onItemClick
        // receives the tapped banner position.
        banner.setPages(cbViewHolderCreator, null).setOnItemClickListener(this);
        return headerView;
    }


    @Override
    public void initInfoItemclickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                // position 0 is the banner header
                if (vh.getAdapterPosition() != 0){
                    // Subtracting one skips the header, e.g. adapter position 3 maps to data index
                    // 2.
                    PartnersBean clickItem = ((PartnersAdapter) recyclerView.getAdapter()).getData().get(vh.getAdapterPosition() - 1);
                    // The popup is created once, on the first click, and reused after that.
                    if (popApply == null) {
                        popApply = new PopApply(mActivity);
                    }
                    popApply.show(HomePresenter.this, clickItem);
                }

            }
        });
    }

    @Override
    public void initRefreshListener(RefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always asks for page 1 with type 0, so the list is replaced rather than
                // appended to.
                initPartners(1,pagerSize,0);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPageData();
            }
        });
    }


    @Override
    public void insertApplyLog(String custNo, String proNo,final String url,final String titleText) {
        mActivity.showDialog();
        JSONObject param = new JSONObject();
        try {
            param.put("cust_no", custNo);
            param.put("pro_no", proNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpSubscriber httpSubscriber = new HttpSubscriber<PartnersPageBean>(mView, mActivity, new HttpObserver<PartnersPageBean>() {
            @Override
            public void onSuccess(HttpResult<PartnersPageBean> result) {
                mView.onSuccess();
                // Extras are passed as "key,value" strings; operationType ITEM here, versus LB for
                // banner clicks, tells the web view where the link came from.
                start2Activity(MainWebViewActivity.class, 103,"web_url,"+url,"operationType,ITEM","title_text,"+titleText);
            }
        });
        homeApi.insertApplyLog(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void loadNextPageData() {
        initPartners(pageIndex + 1, pagerSize, 1);
    }

    @Override
    public void popBtnClick(int type, PartnersBean clickData) {
        switch (type) {
            case 0://去申请
                // Both the user id and the phone must be stored; if either is empty, login opens
                // with code 103 and nothing is logged.
                if (TextUtils.isEmpty(SPInfoUtil.getUserID())||TextUtils.isEmpty(SPInfoUtil.getPhone())){
                    start2Activity(LoginActivity.class, 103);
                    return;
                }else {
                    insertApplyLog(SPInfoUtil.getUserID(),clickData.getId(),clickData.getProduct_join_url(),clickData.getProduct_name());
                }

                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clicks are ignored while the banner list is null or empty, e.g. before banners have
        // loaded, and also for banners with an empty link.
        if (!CommonUtil.isNullOrEmpty(bannerBeens)) {
            if (!TextUtils.isEmpty(bannerBeens.get(position).getActivity_url())){
                start2Activity(MainWebViewActivity.class,103,"web_url,"+bannerBeens.get(position).getActivity_url(),"operationType,LB");
            }
        }
    }



}

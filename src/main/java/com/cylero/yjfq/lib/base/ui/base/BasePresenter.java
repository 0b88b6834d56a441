/*
 * The default presenter, holding the view, the host activity and a request tracker. attachView
 * sets all three, and detachView cancels tracked requests and drops the view, so later callbacks
 * must check mView for null. The navigation helpers start activities for result from the host.
 * notData installs an empty-state view on a BaseQuickAdapter list.
 */
package com.cylero.yjfq.lib.base.ui.base;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylero.yjfq.lib.base.R;
import com.cylero.yjfq.lib.base.rxjava.RxManager;

import java.io.Serializable;

/**
 * Module: Library
 * Description: Presenter 基类
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mView;
    protected BaseActivity mActivity;
    protected RxManager mRxManager;

    @Override
    public void attachView(V view, BaseActivity activity) {
        mView = view;
        mActivity = activity;
        // A fresh tracker is created on every attach.
        mRxManager = new RxManager();
    }

    @Override
    public void detachView() {
        // 取消正在进行的请求
        if (mRxManager != null) {
            mRxManager.clear();
        }
        // mActivity is kept, so the navigation helpers still work after detach.
        mView = null;
    }

    @Override
    public void start2Activity(Class activity, int requestID, String... parameters) {
        Intent intent = new Intent(mActivity, activity);
        // 每个参数为 "key,value"，只在第一个逗号处分开
        for (String parameter : parameters) {
            // The limit of 2 keeps any further commas in the value. For example, "url,a,b" gives
            // key url and value "a,b", and "flag" gives key flag with an empty value.
            String[] kv = parameter.split(",", 2);
            intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        // Always started for result, so requestID returns through the host's onActivityResult and
        // then reaches this presenter.
        mActivity.startActivityForResult(intent, requestID);
    }

    @Override
    public void start2ActivityPlus(Class activity, int requestCode, String key, Serializable object) {
        Intent intent = new Intent(mActivity, activity);
        intent.putExtra(key, object);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void notData(RecyclerView recyclerView, String hintStr, int iconSrc, String refresh) {
        // Inflated against the list so it gets the right layout params, but not attached. The
        // adapter displays it.
        View empty = LayoutInflater.from(mActivity).inflate(R.layout.base_view_empty, recyclerView, false);
        ((TextView) empty.findViewById(R.id.tv_hint_empty)).setText(hintStr);
        ((ImageView) empty.findViewById(R.id.iv_icon_empty)).setImageResource(iconSrc);
        ((TextView) empty.findViewById(R.id.tv_refresh_empty)).setText(refresh);
        // Other adapter types are left untouched and no empty view is shown.
        if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            adapter.setEmptyView(empty);
            // Redraws the list so the empty view appears when there are no items.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * The Fragment counterpart of BaseActivity, with lazy loading. onCreateView inflates, binds,
 * attaches the presenter and runs initEventAndData. lazyLoadData then runs once, after both the
 * view exists and the fragment is marked visible, whichever comes last. The presenter shares the
 * hosting BaseActivity, and IView lookups search this fragment's own root view.
 */
package com.cylero.yjfq.lib.base.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Module: Library
 * Description: Fragment 基类（支持懒加载）
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView, View.OnClickListener {
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * 根视图（initEventAndData 中 getView() 尚为 null，IView 方法用它查找）
     */
    private View rootView;
    private boolean isViewCreated;
    /**
     * Never reset, not even in onDestroyView, so lazyLoadData runs at most once per fragment
     * instance.
     */
    private boolean isDataLoaded;

    protected abstract int getLayoutId();

    protected abstract P initPresent();

    protected abstract void initEventAndData();

    protected abstract void processClick(View v);

    /**
     * 懒加载：Fragment 第一次对用户可见且视图已创建时调用一次
     */
    protected void lazyLoadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = initPresent();
        // The host is cast, so a host that is not a BaseActivity throws ClassCastException here.
        mPresenter.attachView(this, (BaseActivity) getActivity());
        initEventAndData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager adapters call this while paging. When nothing calls it the hint stays true, so
        // loading starts as soon as the view exists.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // 可见提示可能早于或晚于视图创建到达，两处都检查
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            // Set before the call so a visibility change during lazyLoadData cannot start a second
            // load.
            isDataLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    public void dismissDialog() {
        // A host that is not a BaseActivity is skipped without error.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view waits for onViewCreated before any load check passes.
        isViewCreated = false;
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setText(int id, CharSequence charText) {
        ((TextView) getView(id)).setText(charText);
    }

    @Override
    public CharSequence getTextZ(int id) {
        return ((TextView) getView(id)).getText();
    }

    @Override
    public CharSequence getHint(int id) {
        return ((TextView) getView(id)).getHint();
    }

    @Override
    public void setHint(int id, CharSequence charText) {
        ((TextView) getView(id)).setHint(charText);
    }

    @Override
    public View getView(int id) {
        // Usable from onCreateView on, which is earlier than Fragment.getView().
        return rootView.findViewById(id);
    }

    @Override
    public void setChecked(int id, boolean isChecked) {
        ((CompoundButton) getView(id)).setChecked(isChecked);
    }

    @Override
    public boolean getChecked(int id) {
        return ((CompoundButton) getView(id)).isChecked();
    }
}

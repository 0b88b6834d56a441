package com.cylero.yjfq.lib.base.ui.base;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.io.Serializable;

/**
 * Module: Library
 * Description: Presenter 规范
 */
public interface IPresenter<T> {
    /**
     * Presenter与View建立连接
     *
     * @param view     View
     * @param activity Activity
     */
    void attachView(T view, BaseActivity activity);

    /**
     * Presenter 与View断开连接
     */
    void detachView();

    /**
     * 封装 activity 跳转方法
     *
     * @param activity   要跳转到的 Activity 对象
     * @param requestID  请求ID
     * @param parameters 待传参数
     */
    void start2Activity(Class activity, int requestID, String... parameters);

    /**
     * 封装 activity 跳转方法（可传一个Object）
     *
     * @param activity    要跳转到的 Activity 对象
     * @param requestCode 请求ID
     * @param key         待传键
     * @param object      待传值
     */
    void start2ActivityPlus(Class activity, int requestCode, String key, Serializable object);

    /**
     * 设置RecyclerView为空样式
     *
     * @param recyclerView
     */
    void notData(RecyclerView recyclerView, String hintStr, int iconSrc, String refresh);

    /**
     * 接受回传的Activity
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

package com.cylero.yjfq.lib.base.components.okhttp;

import com.cylero.yjfq.lib.base.bean.HttpResult;

/**
 * Module: Library
 * Description: 请求结果回调（由 HttpSubscriber 调用）
 */
public abstract class HttpObserver<T> {
    /**
     * 请求成功（code 200 / 20001）
     */
    public abstract void onSuccess(HttpResult<T> result);

    /**
     * 无数据（code 400）
     */
    public void notData(HttpResult<T> result) {
    }

    /**
     * 失败：服务器返回的其他code，或网络异常（code 500）
     */
    public void onFailed(HttpResult<T> result) {
    }
}

/*
 * Routes the outcome of each RxJava HTTP call to a view and an optional callback. onNext sorts the
 * server reply by its code into success, no-data or failure. onError turns a thrown error into a
 * log entry, a toast and a synthetic failure reply. The disposable from onSubscribe is kept so the
 * caller can cancel the request through getDisposable. Without a callback, only the view is told.
 */
package com.cylero.yjfq.lib.base.ui.base;

import android.app.Activity;

import com.cylero.yjfq.lib.base.R;
import com.cylero.yjfq.lib.base.bean.HttpResult;
import com.cylero.yjfq.lib.base.components.okhttp.HttpObserver;
import com.cylero.yjfq.lib.base.util.LogUtil;
import com.cylero.yjfq.lib.base.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Module: Library HTTP Observe 请求监听统一处理类
 */
public class HttpSubscriber<T> implements Observer<HttpResult<T>> {

    private IView mIView;
    private Activity mBaseActivity;
    private HttpObserver<T> mInterface;
    private Disposable mDisposable;

    public Disposable getDisposable() {
        return mDisposable;
    }

    public HttpSubscriber(IView view, Activity baseActivity, HttpObserver<T> observerInterface) {
        mIView = view;
        mBaseActivity = baseActivity;
        mInterface = observerInterface;
    }

    public HttpSubscriber(IView view, Activity baseActivity) {
        mIView = view;
        mBaseActivity = baseActivity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Stored so the owner can dispose the request, for example when the screen closes.
        mDisposable = d;
    }

    @Override
    public void onNext(HttpResult<T> baseResp) {
        // With no view attached, the reply is dropped and the callback is not called either.
        if (mIView != null) {
            // Codes 200 and 20001 both count as success. The callback runs before the view's
            // onSuccess.
            if (baseResp.getCode() == 200 || baseResp.getCode() == 20001) {
                if (mInterface != null) {
                    mInterface.onSuccess(baseResp);
                    mIView.onSuccess();
                } else {
                    mIView.onSuccess();
                }
            } else if (baseResp.getCode() == 400) {
                mIView.onSuccess();
                if (mInterface != null) {
                    mInterface.notData(baseResp);
                }
            } else {
                mIView.onError();
                mIView.showMessage(baseResp.getMessage(), 0);
                if (mInterface != null) {
                    mInterface.onFailed(baseResp);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mIView != null) {
            mIView.onError();
        }
        // mBaseActivity must be non-null here: its class name prefixes the log line and its
        // resources give the toast text.
        LogUtil.e(mBaseActivity.getClass().getName() + " -> " + e.getMessage());
        // A timeout is recognised by its class name in the exception's string form and gets its
        // own message; every other error gets the generic one.
        if (e.toString().contains("SocketTimeoutException")) {
            ToastUtil.showToast(mBaseActivity.getString(R.string.service_timeout));
        } else {
            ToastUtil.showToast(mBaseActivity.getString(R.string.service_error));
        }
        LogUtil.e("网络异常 : ", e);
        e.printStackTrace();
        if (mInterface != null) {
            // The callback gets a new result whose code is set to 500 and nothing else, so
            // onFailed handlers should not expect a message or data.
            HttpResult<T> baseResp = new HttpResult<T>();
            baseResp.setCode(500);
            mInterface.onFailed(baseResp);
        }
    }

    @Override
    public void onComplete() {

    }
}

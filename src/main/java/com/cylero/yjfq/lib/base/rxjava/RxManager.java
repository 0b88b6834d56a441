/*
 * Collects a presenter's running subscriptions so they can all be cancelled together when its view
 * detaches.
 */
package com.cylero.yjfq.lib.base.rxjava;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Module: Library
 * Description: 管理Presenter中正在进行的请求
 */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 取消所有请求
     */
    public void clear() {
        // clear disposes everything but keeps the container usable, so add still works afterwards.
        mDisposables.clear();
    }
}

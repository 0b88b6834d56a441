/*
 * Supplies the threading step used on network observables, applied through compose.
 */
package com.cylero.yjfq.lib.base.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Module: Library
 * Description: Rx 线程切换
 */
public class RxSchedulers {
    /**
     * 在io线程订阅，在主线程观察
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Upstream work runs on the io pool. Results are delivered on the main thread, so
                // observers may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

/*
 * Attaches one click listener to many views in a single call. Each overload takes an Activity,
 * BasePresenter or Fragment and checks whether that object itself implements View.OnClickListener.
 * If it does, it is set as the listener on every given view. Otherwise, or with a null or empty
 * array, the call silently does nothing.
 */
package com.cylero.yjfq.lib.base.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cylero.yjfq.lib.base.ui.base.BasePresenter;

/**
 * Module: Library
 * Description: 监听事件帮助类
 */
public class EventHelper {

    /**
     * Activity的监听操作
     *
     * @param activity
     * @param views
     */
    public static void click(Activity activity, View... views) {
        // A host that is not a listener is skipped, so the cast below cannot throw.
        if (activity instanceof View.OnClickListener) {
            if (views != null && views.length != 0) {
                for (View view : views) {
                    // A null element inside views would throw a NullPointerException here.
                    view.setOnClickListener((View.OnClickListener) activity);
                }
            }
        }
    }

    /**
     * BasePresenter的监听操作
     *
     * @param basePresenter
     * @param views
     */
    public static void click(BasePresenter basePresenter, View... views) {
        if (basePresenter instanceof View.OnClickListener) {
            if (views != null && views.length != 0) {
                for (View view : views) {
                    view.setOnClickListener((View.OnClickListener) basePresenter);
                }
            }
        }
    }

    /**
     * Fragment的监听操作
     *
     * @param fragment
     * @param views
     */
    public static void click(Fragment fragment, View... views) {
        if (fragment instanceof View.OnClickListener) {
            if (views != null && views.length != 0) {
                for (View view : views) {
                    view.setOnClickListener((View.OnClickListener) fragment);
                }
            }
        }
    }
}

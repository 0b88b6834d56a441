/*
 * Detects single taps on RecyclerView rows without consuming any touches. Every event is fed to a
 * gesture detector in onInterceptTouchEvent. On tap-up the detector finds the row under the finger
 * and passes its holder to onItemClick. Register this listener with addOnItemTouchListener on the
 * same RecyclerView given to the constructor.
 */
package com.cylero.yjfq.lib.base.interfaces;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Module: Library
 * Description: RecyclerView 条目点击监听（单击某行时回调）
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(final RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Coordinates are relative to the RecyclerView. A tap in a gap or below
                        // the last row finds no child and triggers no callback.
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null) {
                            // The holder gives the subclass the row position and the row's views.
                            onItemClick(recyclerView.getChildViewHolder(child), recyclerView);
                        }
                        return true;
                    }
                });
    }

    /**
     * 条目点击
     *
     * @param vh           被点击行的ViewHolder
     * @param recyclerView 所在列表
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 只监听手势，不拦截事件
        gestureDetector.onTouchEvent(e);
        // Returning false leaves scrolling and child clicks working, and means onTouchEvent below
        // is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

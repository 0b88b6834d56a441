// Stand-in for SmartRefreshLayout 1.0.x (not served by the registry): pull down at the list's top to refresh, pull up at its end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one list (its last child). A vertical drag longer than 50dp that the list cannot scroll
 * any further starts a refresh (downwards) or a load-more (upwards) when the finger lifts.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int mTouchSlop, mThreshold;
    private float mDownY;
    private boolean mRefreshing, mLoading, mLoadmoreFinished;
    private View mHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (50 * getResources().getDisplayMetrics().density);
    }

    /** Whether the list can scroll no further in the direction of a drag by dy. */
    private boolean canPull(float dy) {
        View list = getChildAt(getChildCount() - 1);
        return !mRefreshing && !mLoading
                && (dy > 0 ? !list.canScrollVertically(-1) : !mLoadmoreFinished && !list.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        float dy = ev.getY() - mDownY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > mTouchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy) > mThreshold && canPull(dy)) {
                    if (dy > 0) {
                        mRefreshing = true;
                        // With no header set, nothing shows; the library falls back to its own
                        // default header.
                        if (mHeader != null) mHeader.setVisibility(VISIBLE);
                        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                    } else {
                        mLoading = true;
                        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
                    }
                }
                break;
        }
        // The list never moves with the finger and only the distance at release counts, unlike the
        // library, which drags its content and header along.
        return true;
    }

    @Override
    public void setRefreshHeader(View header) {
        if (mHeader != null) removeView(mHeader);
        mHeader = header;
        header.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) mHeader.setVisibility(GONE);
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    /** true stops load-more until it is set back to false. */
    @Override
    public void setLoadmoreFinished(boolean finished) {
        // Only blocks the pull; the library also puts its footer in the no-more-data state.
        mLoadmoreFinished = finished;
    }
}

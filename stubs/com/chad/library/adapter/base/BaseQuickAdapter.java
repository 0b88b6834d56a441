// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by the registry): a list adapter with an optional header row and empty view.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int DATA = 0, HEADER = 1, EMPTY = 2;
    private final int mLayoutResId;
    private List<T> mData;
    /** Row wrappers of the header and the empty view; null until set. */
    private FrameLayout mHeader, mEmpty;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        // Redraws every row; the library notifies only the inserted range, so new rows animate in.
        notifyDataSetChanged();
    }

    /** The header becomes row 0; data rows follow it. */
    public int setHeaderView(View header) {
        mHeader = wrap(header);
        notifyDataSetChanged();
        return 0;
    }

    /** Shown as the only data row while the data list is empty. */
    public void setEmptyView(View empty) {
        mEmpty = wrap(empty);
        notifyDataSetChanged();
    }

    /** No load-more footer is ever enabled here, so there is nothing to end. */
    public void loadMoreEnd(boolean gone) {
    }

    private static FrameLayout wrap(View view) {
        FrameLayout row = new FrameLayout(view.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(view);
        return row;
    }

    private int headerCount() {
        return mHeader == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // A set header stays above the empty view; the library shows only the empty view unless
        // setHeaderAndEmpty(true) is called.
        return headerCount() + (mData.isEmpty() && mEmpty != null ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER;
        return mData.isEmpty() ? EMPTY : DATA;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == HEADER ? mHeader : viewType == EMPTY ? mEmpty
                : LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == DATA) convert(holder, mData.get(position - headerCount()));
    }
}

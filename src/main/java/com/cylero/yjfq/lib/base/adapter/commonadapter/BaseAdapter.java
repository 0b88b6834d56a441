/*
 * A base for list adapters. It hands the row layout id to BaseQuickAdapter and keeps a context for
 * subclasses that bind rows.
 */
package com.cylero.yjfq.lib.base.adapter.commonadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Module: Library
 * Description: RecyclerView 通用适配器
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * The context is stored exactly as passed, and nothing here checks it for null.
     */
    protected Context context;

    public BaseAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
}

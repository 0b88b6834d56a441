// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served by the registry): view lookups and setters for one row.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    /** VISIBLE when true, GONE otherwise. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // The library hides with INVISIBLE, keeping the space; GONE here frees it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }
}

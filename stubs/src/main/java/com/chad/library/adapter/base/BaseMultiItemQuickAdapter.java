/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here). Only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

/** Adapter with one layout per view type, registered by {@link #addItemType}. */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getLayoutIdForType(int viewType) {
        return layouts.get(viewType, mLayoutResId);
    }
}

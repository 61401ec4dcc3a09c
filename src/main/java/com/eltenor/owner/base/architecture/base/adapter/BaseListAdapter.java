/*
 * Generic ListView adapter over a caller-supplied List. getView gets a ViewHolder for the row,
 * either by inflating layoutRes or by reusing the holder on a recycled row. It passes that holder
 * and the item to the subclass's convert and returns the holder's root view. Count, item and id
 * all read the list directly, so each call sees the list as it stands.
 */
package com.eltenor.owner.base.architecture.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    protected final int layoutRes;
    protected boolean compact;
    /**
     * Package-private; holds only the holder from the most recent getView call and is replaced on
     * every row.
     */
    ViewHolder holder;

    public BaseListAdapter(Context context, List<T> items, int layoutRes, boolean compact) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutRes = layoutRes;
        this.compact = compact;
    }

    public abstract void convert(ViewHolder holder, T item);

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent, boolean compact) {
        return ViewHolder.obtain(context, convertView, parent, layoutRes, position, compact);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = getViewHolder(position, convertView, parent, compact);
        convert(holder, getItem(position));
        return holder.getItemView();
    }
}

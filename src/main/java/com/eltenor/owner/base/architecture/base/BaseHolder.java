/*
 * RecyclerView holder that caches child view lookups by id and offers chainable setters for click
 * listeners, text and visibility.
 */
package com.eltenor.owner.base.architecture.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public BaseHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    /**
     * Looks the view up once per id and then serves it from the cache; a missing id stores null,
     * so it is searched again on the next call.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    /**
     * 设置点击事件
     */
    public BaseHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view2 = findView(viewId);
        view2.setOnClickListener(listener);
        return this;
    }

    public BaseHolder setText(int viewId, String text) {
        // The id must belong to a TextView.
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }
}

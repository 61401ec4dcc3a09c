/*
 * Caches the child views of one inflated list row. obtain either inflates a fresh row and tags it
 * with a new holder, or takes the holder back off a recycled row's tag. findView remembers each
 * findViewById result by id, so later setter calls skip repeated tree searches.
 */
package com.eltenor.owner.base.architecture.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> views;
    private View itemView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutRes, int position, boolean compact) {
        this.position = position;
        this.views = new SparseArray<View>();
        // With attachToRoot false, the parent supplies layout params but the row is not added to
        // it; the ListView adds it.
        itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent,
                                    int layoutRes, int position, boolean compact) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutRes, position, compact);
        } else {
            // Relies on every recycled row having come from the constructor, which set this tag;
            // the stored position is not refreshed here.
            holder = (ViewHolder) convertView.getTag();
            convertView.setTag(holder);
        }
        return holder;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A null lookup is stored too, but get then returns null again, so a missing id is
        // searched on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView
                    .findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }
}

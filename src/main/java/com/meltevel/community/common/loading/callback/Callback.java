package com.meltevel.community.common.loading.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state page (loading, empty, error ...) of a LoadService. The page layout comes from
 * onCreateView (or getLayoutId); a click on the page calls onReloadEvent, and when that returns
 * false the OnReloadListener given at register time.
 */
public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    /**
     * A new instance of the same page class, for one LoadService.
     */
    public Callback copy() {
        try {
            return getClass().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Callback needs a public no-arg constructor: " + getClass(), e);
        }
    }

    protected int onCreateView() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void onViewCreate(Context context, View view) {
        onViewCreated(context, view);
    }

    protected void onViewCreated(Context context, View view) {
    }

    /**
     * @return true when the click is handled here and the OnReloadListener must not run
     */
    protected boolean onReloadEvent(Context context, View view) {
        return onReload(context, view);
    }

    protected boolean onReload(Context context, View view) {
        return onRetry(context, view);
    }

    protected boolean onRetry(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}

/*
 * Wraps one target view in a LoadLayout and forwards state switches to it. The constructor puts
 * the layout where the target sat, sets up the target as the success page, and then adds a fresh
 * copy of each given callback bound to the target's context and reload listener. showContent,
 * setCallback and convertCallback are aliases for showSuccess and setCallBack.
 */
package com.meltevel.community.init.load.core;

import android.view.View;
import android.view.ViewGroup;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

import java.util.List;

/**
 * State switcher for one registered view: the view itself (success) or one of the registered
 * state pages.
 */
public class LoadService {

    private final LoadLayout loadLayout;

    public LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks) {
        ViewGroup parent = (ViewGroup) target.getParent();
        loadLayout = new LoadLayout(target.getContext(), onReloadListener);
        // If the target has no parent yet, the layout stays unattached and the caller has to add
        // getLoadLayout() itself.
        if (parent != null) {
            // The LoadLayout takes the target's place (index and layout params) in its parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            // The layout reuses the target's LayoutParams and index, so it keeps the target's size
            // rules and sibling order.
            parent.addView(loadLayout, index, params);
        }
        // The success page is set up before the others so that showCallback can always find it.
        loadLayout.setupSuccessLayout(new SuccessCallback(target, target.getContext(), onReloadListener));
        for (Callback callback : callbacks) {
            // Copies keep the shared callbacks out of this view tree. If the list holds two
            // callbacks of one class, only the first is kept.
            Callback copy = callback.copy();
            copy.setCallback(null, target.getContext(), onReloadListener);
            loadLayout.addCallback(copy);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showContent() {
        showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadService setCallBack(Class<? extends Callback> callback, ConvertCallback convertCallback) {
        loadLayout.setCallBack(callback, convertCallback);
        return this;
    }

    public LoadService setCallback(Class<? extends Callback> callback, ConvertCallback convertCallback) {
        return setCallBack(callback, convertCallback);
    }

    public LoadService convertCallback(Class<? extends Callback> callback, ConvertCallback convertCallback) {
        return setCallBack(callback, convertCallback);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
}

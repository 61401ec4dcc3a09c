/*
 * Shows either the content view or a single state page over it, keeping at most one callback per
 * concrete class. setupSuccessLayout must run before showCallback, because switching looks up the
 * SuccessCallback's root view so it can keep that child. A switch removes every other child, then
 * either reveals the content or makes it INVISIBLE and adds the chosen page filling the frame.
 */
package com.meltevel.community.init.load.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the place of the registered view and shows either it (SuccessCallback) or one state page.
 */
public class LoadLayout extends FrameLayout {

    /**
     * Keyed by each callback's runtime class, the same key that showCallback and setCallBack take.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.VISIBLE);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    public void addCallback(Callback callback) {
        // The first callback of a class wins; a later one of the same class is ignored, not
        // swapped in.
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    public void showCallback(Class<? extends Callback> status) {
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException(status.getSimpleName() + " is not registered");
        }
        // Asking for the page already shown returns early, so its view is not removed and
        // re-added.
        if (status == currentCallback) {
            return;
        }
        // Throws NullPointerException if setupSuccessLayout has not run, since the lookup returns
        // null.
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        // Any page shown before (other than the content) is removed; the content stays, hidden.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != successView) {
                removeViewAt(i);
            }
        }
        if (status == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the content measured and laid out beneath the page.
            successView.setVisibility(View.INVISIBLE);
            View view = callback.getRootView();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentCallback = status;
    }

    public void setCallBack(Class<? extends Callback> status, ConvertCallback convertCallback) {
        // A null converter returns before the lookup, so even an unregistered class does not throw
        // in that case.
        if (convertCallback == null) {
            return;
        }
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException(status.getSimpleName() + " is not registered");
        }
        convertCallback.convert(getContext(), callback.getRootView());
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}

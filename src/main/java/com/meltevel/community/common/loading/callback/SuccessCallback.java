/*
 * Stands for the registered content itself rather than a separate loading, error or empty page.
 */
package com.meltevel.community.common.loading.callback;

import android.content.Context;
import android.view.View;

/**
 * The registered content itself. showCallback(SuccessCallback.class) equals showSuccess().
 */
public class SuccessCallback extends Callback {

    public SuccessCallback() {
    }

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        setCallback(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        // 0 is never a valid layout id, so this callback has no layout of its own.
        return 0;
    }
}

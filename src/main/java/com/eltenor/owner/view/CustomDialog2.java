/*
 * A dialog built with a theme; show sets the given content view, using the params when they are
 * not null, and then shows it.
 */
package com.eltenor.owner.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A themed dialog that shows a given content view with given layout params.
 */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show(Context context, View contentView, boolean cancelable, ViewGroup.LayoutParams params) {
        if (params != null) {
            setContentView(contentView, params);
        } else {
            setContentView(contentView);
        }
        // One flag governs both back-key cancel and cancel on an outside touch.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        show();
    }
}

/*
 * Wraps the loading layout, whose root is the progress bar itself, so the binding has no child
 * fields and getRoot returns the bar. Use it on its own through inflate, or nested inside another
 * binding by passing an included view to bind.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.view_loading.
 * The root must be a ContentLoadingProgressBar.
 */
public final class ViewLoadingBinding implements ViewBinding {
    @NonNull
    private final ContentLoadingProgressBar rootView;

    private ViewLoadingBinding(@NonNull ContentLoadingProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ContentLoadingProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and the view is added afterwards only when attachToParent is
        // true, so parent still sets layout parameters.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        // There are no child lookups here that could fail first, so a null view is reported
        // explicitly under the name rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the layout's shape. A root of any other type throws
        // ClassCastException.
        return new ViewLoadingBinding((ContentLoadingProgressBar) rootView);
    }
}

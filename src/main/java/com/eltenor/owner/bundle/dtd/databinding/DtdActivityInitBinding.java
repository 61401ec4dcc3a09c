/*
 * Wraps a layout whose root is the only view it exposes. inflate builds
 * R.layout.dtd_activity_init, attaches it if asked, and passes it to bind. bind does no child
 * lookups; it only checks for null and casts the root, so this binding has no missing-view error.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.dtd.R;

/**
 * Holds typed references to the views of R.layout.dtd_activity_init.
 * The root must be a RelativeLayout.
 */
public final class DtdActivityInitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, since bind sets both fields from the one root.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    private DtdActivityInitBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityInitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dtd_activity_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdActivityInitBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would give a binding
        // whose fields are null. The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        RelativeLayout contentLayout = (RelativeLayout) rootView;

        // The same root object is passed twice, once as the root and once as contentLayout.
        return new DtdActivityInitBinding((RelativeLayout) rootView, contentLayout);
    }
}

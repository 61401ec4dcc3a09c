/*
 * View binding for the property-fee init screen, whose root RelativeLayout is also exposed as
 * contentLayout. Callers either inflate the layout or bind an existing root. Inflation always
 * creates the view detached, optionally adds it to the parent, and then passes the root to bind.
 */
package com.eltenor.owner.bundle.propertyfee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.propertyfee.R;

public final class PropertyfeeActivityInitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    private PropertyfeeActivityInitBinding(@NonNull RelativeLayout rootLayout,
                                           @NonNull RelativeLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PropertyfeeActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyfeeActivityInitBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root rather than the parent,
        // so bind receives the right view; attaching by hand afterwards requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.propertyfee_activity_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropertyfeeActivityInitBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child IDs to look up: the root itself is the content layout, so both fields
        // hold the same view, and a root that is not a RelativeLayout fails with a
        // ClassCastException.
        RelativeLayout contentLayout = (RelativeLayout) rootView;

        return new PropertyfeeActivityInitBinding((RelativeLayout) rootView, contentLayout);
    }
}

/*
 * View binding for the property-fee main screen, exposing its LinearLayout root and a required
 * title bar. Inflation creates the layout detached, optionally attaches it to the parent, and
 * hands the root to bind. bind looks up the title bar by ID and throws instead of returning a
 * binding without it.
 */
package com.eltenor.owner.bundle.propertyfee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.propertyfee.R;

public final class PropertyfeeActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TitleBar titleBar;

    private PropertyfeeActivityMainBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PropertyfeeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyfeeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards means the returned root is the inflated
        // layout, not the parent; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.propertyfee_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropertyfeeActivityMainBinding bind(@NonNull View rootView) {
        // A missing title bar breaks out of the block to the error below.
        int id;
        missingId: {
            // id is assigned before the lookup so the failure path after the block can name
            // whichever view was missing.
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the title bar is found, so a wrong root
            // type surfaces as a ClassCastException, not the missing-view error.
            return new PropertyfeeActivityMainBinding((LinearLayout) rootView, titleBar);
        }
        // The message carries the resource's full name in package:type/entry form, resolved
        // through the root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

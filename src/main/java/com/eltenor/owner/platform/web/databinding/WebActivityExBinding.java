/*
 * Inflates or binds the web activity layout and checks that it has a LinearLayout root holding a
 * LinearLayout with id llContainer. Both inflate methods end in bind, which looks up each required
 * view and either returns the binding or throws, naming the missing id.
 */
package com.eltenor.owner.platform.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.platform.web.R;

/**
 * Holds typed references to the views of R.layout.web_activity_ex.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class WebActivityExBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    private WebActivityExBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebActivityExBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebActivityExBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the root is added below, so the inflated view is returned
        // rather than the parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.web_activity_ex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebActivityExBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path; only a
        // complete set of views reaches the return.
        missingId: {
            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new WebActivityExBinding((LinearLayout) rootView, llContainer);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

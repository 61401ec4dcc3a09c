/*
 * Wraps the welcome screen, whose binding exposes only its RelativeLayout root. inflate builds
 * R.layout.activity_welcome, attaches it if asked and then calls bind. bind checks no child views,
 * so it fails only on a null root or a root of the wrong type.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.activity_welcome.
 * The root must be a RelativeLayout.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityWelcomeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and only when
        // asked.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here by name and does
        // not fail later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a RelativeLayout throws ClassCastException.
        return new ActivityWelcomeBinding((RelativeLayout) rootView);
    }
}

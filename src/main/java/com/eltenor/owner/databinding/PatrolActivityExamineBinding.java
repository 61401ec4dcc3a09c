/*
 * Wraps patrol_activity_examine so that its SmartRefreshLayout and its TextView scanButton are
 * reachable as fields of one object under a LinearLayout root. inflate builds the tree and passes
 * it to bind, which resolves refreshLayout and then scanButton. The binding is built only after
 * both are found.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.patrol_activity_examine.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PatrolActivityExamineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView scanButton;

    private PatrolActivityExamineBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView scanButton) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.scanButton = scanButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatrolActivityExamineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatrolActivityExamineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.patrol_activity_examine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatrolActivityExamineBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // id tracks the current lookup, so if refreshLayout is missing the message names it and
        // scanButton is never looked up.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scanButton;
            // The generic lookup casts to TextView here, so a view with this id of an incompatible
            // type throws ClassCastException.
            TextView scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any root that is not a LinearLayout.
            return new PatrolActivityExamineBinding((LinearLayout) rootView, refreshLayout,
                    scanButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

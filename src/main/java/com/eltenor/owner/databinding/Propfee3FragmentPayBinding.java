/*
 * Inflates or wraps the fee payment fragment layout and finds four views by id: an inner
 * LinearLayout, two TextViews and a RecyclerView. Unlike the list layouts nearby, it has no
 * refresh container. Both inflate overloads delegate to bind, which checks the four ids in order
 * and calls the private constructor only when all of them resolve.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.propfee3_fragment_pay.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class Propfee3FragmentPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView feeNamesText;

    /**
     * Typed as TextView, not Button, so any click handling goes through TextView and View methods.
     */
    @NonNull
    public final TextView payButton;

    @NonNull
    public final RecyclerView recyclerView;

    private Propfee3FragmentPayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView feeNamesText,
            @NonNull TextView payButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.feeNamesText = feeNamesText;
        this.payButton = payButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Propfee3FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Propfee3FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only shapes LayoutParams. Adding the view by hand keeps the
        // inflater's result the root itself, and a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.propfee3_fragment_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Propfee3FragmentPayBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The order of the checks is contentLayout, feeNamesText, payButton, then recyclerView. If
        // feeNamesText is missing, the message names it and the last two views are not searched.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.feeNamesText;
            TextView feeNamesText = ViewBindings.findChildViewById(rootView, id);
            if (feeNamesText == null) {
                break missingId;
            }

            id = R.id.payButton;
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // feeNamesText and payButton are both TextViews, so swapping them in this call would
            // still compile but would bind the wrong views. The root cast runs only after all four
            // lookups succeed.
            return new Propfee3FragmentPayBinding((LinearLayout) rootView, contentLayout,
                    feeNamesText, payButton, recyclerView);
        }
        // Resolves the failed id to its full resource name, such as one ending in id/payButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds patrol_fragment_point_detail_info, a LinearLayout root over fourteen typed views: six
 * nested LinearLayouts, seven TextViews and one SmartRefreshLayout. inflate builds the tree and
 * hands its root to bind. bind looks the fourteen ids up one after another, in alphabetical order
 * of the fields, and stops at the first one missing. Only a complete set reaches the private
 * constructor, so every field of a returned binding refers to a found view.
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
 * Holds typed references to the views of R.layout.patrol_fragment_point_detail_info.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PatrolFragmentPointDetailInfoBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addrLayout;

    @NonNull
    public final TextView addrText;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView nameText;

    /**
     * The only view here that is neither a LinearLayout nor a TextView; it is found by id like the
     * rest.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout regionLayout;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final LinearLayout snLayout;

    @NonNull
    public final TextView snText;

    @NonNull
    public final LinearLayout typeNameLayout;

    @NonNull
    public final TextView typeNameText;

    /**
     * Unlike the other six TextViews, this one has no field with a matching Layout name in this
     * binding.
     */
    @NonNull
    public final TextView typeText;

    /**
     * Parameters follow the same order as bind's lookups, and bind is the only caller, so adding a
     * view means changing both together.
     */
    private PatrolFragmentPointDetailInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addrLayout, @NonNull TextView addrText,
            @NonNull LinearLayout codeLayout, @NonNull TextView codeText,
            @NonNull LinearLayout nameLayout, @NonNull TextView nameText,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout regionLayout,
            @NonNull TextView regionText, @NonNull LinearLayout snLayout, @NonNull TextView snText,
            @NonNull LinearLayout typeNameLayout, @NonNull TextView typeNameText,
            @NonNull TextView typeText) {
        this.rootView = rootView;
        this.addrLayout = addrLayout;
        this.addrText = addrText;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.refreshLayout = refreshLayout;
        this.regionLayout = regionLayout;
        this.regionText = regionText;
        this.snLayout = snLayout;
        this.snText = snText;
        this.typeNameLayout = typeNameLayout;
        this.typeNameText = typeNameText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatrolFragmentPointDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatrolFragmentPointDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. attachToParent is handled by the addView below,
        // which needs a non-null parent when it is true.
        View root = inflater.inflate(R.layout.patrol_fragment_point_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatrolFragmentPointDetailInfoBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The break target is the throw below, and id is reassigned before every lookup, so it
        // always names the view that failed. If codeText and snText were both missing, only
        // codeText would be reported, since it is looked up fourth and snText eleventh.
        missingId: {
            id = R.id.addrLayout;
            // Each lookup casts its result to the declared type on assignment. A view found with
            // the right id but an incompatible type throws ClassCastException instead of
            // triggering the break.
            LinearLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
            if (addrLayout == null) {
                break missingId;
            }

            id = R.id.addrText;
            TextView addrText = ViewBindings.findChildViewById(rootView, id);
            if (addrText == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.codeText;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.regionLayout;
            LinearLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
            if (regionLayout == null) {
                break missingId;
            }

            id = R.id.regionText;
            TextView regionText = ViewBindings.findChildViewById(rootView, id);
            if (regionText == null) {
                break missingId;
            }

            id = R.id.snLayout;
            LinearLayout snLayout = ViewBindings.findChildViewById(rootView, id);
            if (snLayout == null) {
                break missingId;
            }

            id = R.id.snText;
            TextView snText = ViewBindings.findChildViewById(rootView, id);
            if (snText == null) {
                break missingId;
            }

            id = R.id.typeNameLayout;
            LinearLayout typeNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeNameLayout == null) {
                break missingId;
            }

            id = R.id.typeNameText;
            TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
            if (typeNameText == null) {
                break missingId;
            }

            // This is the last of the fourteen lookups; passing this check is what lets the
            // constructor call below run.
            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even after every child
            // was found.
            return new PatrolFragmentPointDetailInfoBinding((LinearLayout) rootView, addrLayout,
                    addrText, codeLayout, codeText, nameLayout, nameText, refreshLayout,
                    regionLayout, regionText, snLayout, snText, typeNameLayout, typeNameText,
                    typeText);
        }
        // Converts the numeric id into a name of the form package:id/entry. For example, the name
        // ends in id/typeText when the first thirteen lookups succeed and typeText is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

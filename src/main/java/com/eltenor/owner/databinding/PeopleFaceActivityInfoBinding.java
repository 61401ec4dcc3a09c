/*
 * Wraps the inflated R.layout.people_face_activity_info in a holder with typed, final references
 * to its LinearLayout root and eight child views: four TextViews, two ImageViews and two
 * LinearLayouts. The inflate overloads build the tree and pass it to bind, which may also be
 * handed a tree inflated elsewhere. bind resolves the IDs in a fixed order and throws on the first
 * one it cannot find, so a returned holder has every field set.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.people_face_activity_info.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PeopleFaceActivityInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCollect;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout operateLayout;

    @NonNull
    public final TextView tvState;

    private PeopleFaceActivityInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCollect, @NonNull TextView btnDelete,
            @NonNull TextView deleteButton, @NonNull LinearLayout deleteLayout,
            @NonNull ImageView ivFace, @NonNull ImageView ivState,
            @NonNull LinearLayout operateLayout, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.btnCollect = btnCollect;
        this.btnDelete = btnDelete;
        this.deleteButton = deleteButton;
        this.deleteLayout = deleteLayout;
        this.ivFace = ivFace;
        this.ivState = ivState;
        this.operateLayout = operateLayout;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeopleFaceActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater gives the root no layout params and its XML
        // layout_ attributes take effect only once some parent supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleFaceActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.people_face_activity_info, parent, false);
        // attachToParent true requires a non-null parent. The view was inflated detached above, so
        // it is added here rather than twice.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleFaceActivityInfoBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        missingId: {
            id = R.id.btnCollect;
            // findChildViewById searches below rootView for the ID. A null result means the layout
            // lacks it, and the break skips every remaining lookup.
            TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.deleteLayout;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.ivFace;
            ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.operateLayout;
            LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
            if (operateLayout == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast happens last, so a
            // missing view is reported before a root that is not a LinearLayout would raise a
            // ClassCastException.
            return new PeopleFaceActivityInfoBinding((LinearLayout) rootView, btnCollect, btnDelete,
                    deleteButton, deleteLayout, ivFace, ivState, operateLayout, tvState);
        }
        // Because id is set before each lookup, it names the failing view here. If ivFace and
        // tvState are both missing, ivFace is checked first and is the only one in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the four views of the permission_item row layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required view by id in a fixed order. It
 * returns a binding that holds all four views, or it throws with the resource name of the first id
 * it could not find.
 */
package com.eltenor.owner.platform.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.platform.permission.R;

public final class PermissionItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnRequest;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private PermissionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRequest,
            @NonNull ImageView ivDone, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRequest = btnRequest;
        this.ivDone = ivDone;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind gets the row's own root; when attaching is
        // requested, addView does it afterwards.
        View root = inflater.inflate(R.layout.permission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path while id still
        // holds the failing id. For example, if iv_done is absent, id equals R.id.iv_done and the
        // message names that resource.
        missingId: {
            id = R.id.btn_request;
            TextView btnRequest = rootView.findViewById(id);
            if (btnRequest == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = rootView.findViewById(id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new PermissionItemBinding((LinearLayout) rootView, btnRequest, ivDone, tvLabel,
                    tvTitle);
        }
        // Only reached through a break, so id is always the id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

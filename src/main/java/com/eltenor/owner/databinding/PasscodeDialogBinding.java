/*
 * Binds passcode_dialog, which holds two ImageViews, a TextView and an included loading layout
 * below a LinearLayout root. inflate creates the tree and calls bind, which finds each view by id
 * in turn. bind wraps the loading view in its own ViewLoadingBinding and only then calls the
 * private constructor. Any missing id ends the lookups with an exception naming it.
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
 * Holds typed references to the views of R.layout.passcode_dialog.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PasscodeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * A nested binding, not a view; its own root is the view that bind found under R.id.loading.
     */
    @NonNull
    public final ViewLoadingBinding loading;

    @NonNull
    public final TextView tvPunitName;

    private PasscodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivQrCode, @NonNull ViewLoadingBinding loading, @NonNull TextView tvPunitName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivQrCode = ivQrCode;
        this.loading = loading;
        this.tvPunitName = tvPunitName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root stands alone without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, which requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.passcode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasscodeDialogBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Lookups run in the order iv_close, iv_qr_code, loading, tv_punit_name. If only
        // tv_punit_name is absent, the other three lookups, including the nested loading binding,
        // have already run when the break happens.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Delegating to ViewLoadingBinding.bind lets the included layout's own child views be
            // reached through binding_loading.
            ViewLoadingBinding binding_loading = ViewLoadingBinding.bind(loading);

            id = R.id.tv_punit_name;
            TextView tvPunitName = ViewBindings.findChildViewById(rootView, id);
            if (tvPunitName == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new PasscodeDialogBinding((LinearLayout) rootView, ivClose, ivQrCode, binding_loading, tvPunitName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

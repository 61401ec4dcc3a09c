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
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ViewLoadingBinding f;

    @NonNull
    public final TextView i;

    private PasscodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView d,
            @NonNull ImageView e, @NonNull ViewLoadingBinding f, @NonNull TextView i) {
        this.rootView = rootView;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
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
        missingId: {
            id = R.id.iv_close;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.loading;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            ViewLoadingBinding binding_f = ViewLoadingBinding.bind(f);

            id = R.id.tv_punit_name;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            return new PasscodeDialogBinding((LinearLayout) rootView, d, e, binding_f, i);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.eltenor.owner.platform.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.platform.user.R;

/**
 * @desc 注册确认输入类
 */
public final class UserActivityRegisterConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText b;

    @NonNull
    public final EditText c;

    @NonNull
    public final EditText d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    /**
     * container is not a child view: it is the root LinearLayout, identical to getRoot().
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final View i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView tvLabel;

    private UserActivityRegisterConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull EditText b, @NonNull EditText c,
            @NonNull EditText d, @NonNull ImageView e,
            @NonNull ImageView f, @NonNull LinearLayout container,
            @NonNull LinearLayout h, @NonNull View i, @NonNull TextView j,
            @NonNull TextView k, @NonNull TextView l, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.container = container;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_* attributes on the layout's root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand instead of through the inflater keeps the return value the layout
        // root. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.user_activity_register_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityRegisterConfirmBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out to the error below.
        int id;
        // Views are resolved in this order, and binding stops at the first one absent. A layout
        // missing several views reports only the earliest.
        missingId:
        {
            id = R.id.et_code;
            EditText b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = R.id.iv_agree_check;
            ImageView e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root of any other type throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ll_agree;
            // The generic findViewById cast means a view with this id that is not a LinearLayout
            // fails with ClassCastException, not with the missing-view message.
            LinearLayout h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = R.id.top;
            View i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView j = rootView.findViewById(id);
            if (j == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            return new UserActivityRegisterConfirmBinding((LinearLayout) rootView, b,
                    c, d, e, f, container, h, i,
                    j, k, l, tvLabel);
        }
        // id still holds the failed lookup, so the message gives that view's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the user_activity_register_confirm layout and holds typed references to eleven child
 * views and the root. Each field is named after its view ID in camel case. Both inflate overloads
 * end in bind, which runs eleven ID lookups in a fixed order and throws a NullPointerException
 * naming the first ID that is absent. The ID set is the forget-password-confirm set plus
 * iv_agree_check, ll_agree and tv_agree. All fields are final, so a binding never switches to
 * another view tree.
 */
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
    /**
     * Layout root; bind casts it, so it must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivAgreeCheck;

    @NonNull
    public final ImageView ivBack;

    /**
     * The same object as rootView rather than a looked-up child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLabel;

    private UserActivityRegisterConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCode, @NonNull EditText etConfirmPassword,
            @NonNull EditText etPassword, @NonNull ImageView ivAgreeCheck,
            @NonNull ImageView ivBack, @NonNull LinearLayout container,
            @NonNull LinearLayout llAgree, @NonNull View top, @NonNull TextView tvAgree,
            @NonNull TextView tvCommit, @NonNull TextView tvGetCode, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.ivAgreeCheck = ivAgreeCheck;
        this.ivBack = ivBack;
        this.container = container;
        this.llAgree = llAgree;
        this.top = top;
        this.tvAgree = tvAgree;
        this.tvCommit = tvCommit;
        this.tvGetCode = tvGetCode;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached with unresolved layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for generating layout parameters. Attaching separately keeps the
        // return value the inflated root instead of the parent.
        View root = inflater.inflate(R.layout.user_activity_register_confirm, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityRegisterConfirmBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out to the error below.
        int id;
        // Each lookup first stores its ID in id, so the exception reports where the chain stopped.
        // If only tv_get_code were missing, nine lookups would succeed and the block would exit
        // with id equal to R.id.tv_get_code, leaving tv_label unchecked.
        missingId:
        {
            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_agree_check;
            // The typed assignment casts the found view, so a view with this ID that is not an
            // ImageView throws ClassCastException rather than reaching the null check.
            ImageView ivAgreeCheck = rootView.findViewById(id);
            if (ivAgreeCheck == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // A cast rather than a lookup, so it never breaks out; a root of another class throws
            // ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ll_agree;
            // The view with ID ll_agree must be a LinearLayout, or the typed assignment throws
            // ClassCastException.
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.top;
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // Every reference passed here was checked non-null above, which is what lets the
            // fields carry @NonNull.
            return new UserActivityRegisterConfirmBinding((LinearLayout) rootView, etCode,
                    etConfirmPassword, etPassword, ivAgreeCheck, ivBack, container, llAgree, top,
                    tvAgree, tvCommit, tvGetCode, tvLabel);
        }
        // Expands the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

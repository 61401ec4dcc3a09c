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
 * @desc 登录类
 */
public final class UserActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivAgreeCheck;

    @NonNull
    public final ImageView ivCode;

    /**
     * container refers to the root LinearLayout itself, identical to getRoot(), not a nested
     * layout.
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
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvTitleLabel;

    private UserActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull ImageView ivAgreeCheck, @NonNull ImageView ivCode, @NonNull LinearLayout container, @NonNull LinearLayout llAgree, @NonNull View top, @NonNull TextView tvAgree, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull TextView tvTitleLabel) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.ivAgreeCheck = ivAgreeCheck;
        this.ivCode = ivCode;
        this.container = container;
        this.llAgree = llAgree;
        this.top = top;
        this.tvAgree = tvAgree;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvTitleLabel = tvTitleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root element's layout_* attributes have no effect on the inflated
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below so that bind() gets the layout root rather than the
        // parent. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.user_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityLoginBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out to the error below.
        int id;
        // Each view is looked up in the order written. The first one absent stops binding, and
        // later views are not checked.
        missingId:
        {
            id = R.id.et_account;
            EditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_agree_check;
            ImageView ivAgreeCheck = rootView.findViewById(id);
            if (ivAgreeCheck == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = rootView.findViewById(id);
            if (ivCode == null) {
                break missingId;
            }

            // The root is cast, not found by id. Any root type other than LinearLayout throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ll_agree;
            // findViewById casts to the declared type, so a view with this id that is not a
            // LinearLayout throws ClassCastException rather than being reported as missing.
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

            id = R.id.tv_forget_password;
            TextView tvForgetPassword = rootView.findViewById(id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_title_label;
            TextView tvTitleLabel = rootView.findViewById(id);
            if (tvTitleLabel == null) {
                break missingId;
            }

            return new UserActivityLoginBinding((LinearLayout) rootView, etAccount, etCode, etPassword,
                    ivAgreeCheck, ivCode, container, llAgree, top, tvAgree, tvForgetPassword,
                    tvLogin, tvRegister, tvTitleLabel);
        }
        // id is the first lookup that returned null, so the message names that view in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

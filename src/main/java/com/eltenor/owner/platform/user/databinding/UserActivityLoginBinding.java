/*
 * Inflates the user_activity_login layout and gives callers typed access to twelve child views
 * plus the root. Each inflate overload hands the new root to bind, which performs twelve ID
 * lookups in a fixed order and constructs the binding only when all of them succeed. None of these
 * views is optional, so a single missing ID aborts with a NullPointerException naming it. Most
 * field names differ from their IDs, so the ID each field comes from is noted below.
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
 * @desc 登录类
 */
public final class UserActivityLoginBinding implements ViewBinding {
    /**
     * Root element of the layout; it must be a LinearLayout for bind's cast to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with ID et_account.
     */
    @NonNull
    public final EditText accountEdit;

    /**
     * Filled from the view with ID et_code.
     */
    @NonNull
    public final EditText codeEdit;

    /**
     * Filled from the view with ID et_password.
     */
    @NonNull
    public final EditText passwordEdit;

    /**
     * Filled from the view with ID iv_agree_check.
     */
    @NonNull
    public final ImageView agreeCheckIcon;

    /**
     * Filled from the view with ID iv_code.
     */
    @NonNull
    public final ImageView codeIcon;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llAgree;

    /**
     * Filled from the view with ID top.
     */
    @NonNull
    public final View topBar;

    /**
     * Filled from the view with ID tv_agree.
     */
    @NonNull
    public final TextView agreeText;

    /**
     * Filled from the view with ID tv_forget_password.
     */
    @NonNull
    public final TextView forgetPasswordText;

    /**
     * Filled from the view with ID tv_login.
     */
    @NonNull
    public final TextView loginButton;

    /**
     * Filled from the view with ID tv_register.
     */
    @NonNull
    public final TextView registerText;

    /**
     * Filled from the view with ID tv_title_label.
     */
    @NonNull
    public final TextView titleLabel;

    private UserActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEdit, @NonNull EditText codeEdit, @NonNull EditText passwordEdit, @NonNull ImageView agreeCheckIcon, @NonNull ImageView codeIcon, @NonNull LinearLayout container, @NonNull LinearLayout llAgree, @NonNull View topBar, @NonNull TextView agreeText, @NonNull TextView forgetPasswordText, @NonNull TextView loginButton, @NonNull TextView registerText, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.accountEdit = accountEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.agreeCheckIcon = agreeCheckIcon;
        this.codeIcon = codeIcon;
        this.container = container;
        this.llAgree = llAgree;
        this.topBar = topBar;
        this.agreeText = agreeText;
        this.forgetPasswordText = forgetPasswordText;
        this.loginButton = loginButton;
        this.registerText = registerText;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes go unresolved and the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters. Adding the root by hand keeps the
        // return value the inflated root, which bind must receive.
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
        // id tracks the ID currently being searched, so the exception names the first gap in this
        // order. If tv_login and tv_register were both absent, tv_login would be reported and the
        // tv_register lookup would never run.
        missingId:
        {
            id = R.id.et_account;
            EditText accountEdit = rootView.findViewById(id);
            if (accountEdit == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText codeEdit = rootView.findViewById(id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText passwordEdit = rootView.findViewById(id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.iv_agree_check;
            ImageView agreeCheckIcon = rootView.findViewById(id);
            if (agreeCheckIcon == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView codeIcon = rootView.findViewById(id);
            if (codeIcon == null) {
                break missingId;
            }

            // A cast rather than a lookup, so it cannot break out; a root of any other class
            // throws ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ll_agree;
            // The typed assignment casts the found view, so a view with ID ll_agree that is not a
            // LinearLayout throws ClassCastException instead of breaking out.
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.top;
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView agreeText = rootView.findViewById(id);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView forgetPasswordText = rootView.findViewById(id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView registerText = rootView.findViewById(id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.tv_title_label;
            TextView titleLabel = rootView.findViewById(id);
            if (titleLabel == null) {
                break missingId;
            }

            return new UserActivityLoginBinding((LinearLayout) rootView, accountEdit, codeEdit, passwordEdit,
                    agreeCheckIcon, codeIcon, container, llAgree, topBar, agreeText, forgetPasswordText,
                    loginButton, registerText, titleLabel);
        }
        // Expands the numeric ID into its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

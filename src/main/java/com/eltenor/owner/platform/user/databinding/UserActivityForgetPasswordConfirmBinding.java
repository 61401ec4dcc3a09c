/*
 * Inflates the user_activity_forget_password_confirm layout and holds typed references to eight
 * child views and the root. The inflate overloads delegate to bind, which searches the root for
 * each required ID in a fixed order. It builds the instance only if none is missing; otherwise it
 * throws a NullPointerException carrying the resource name of the first absent ID. Every field is
 * final and assigned once by the private constructor, and getRoot and container both expose the
 * same root LinearLayout.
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
 * @desc 忘记密码确认输入类
 */
public final class UserActivityForgetPasswordConfirmBinding implements ViewBinding {
    /**
     * The layout's root element; bind's cast requires it to be a LinearLayout.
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
    public final ImageView ivBack;

    /**
     * Same object as rootView, taken from the cast root rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Filled from the view with ID top.
     */
    @NonNull
    public final View viewStatusBar;

    /**
     * Filled from the view with ID tv_commit.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLabel;

    private UserActivityForgetPasswordConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull ImageView ivBack, @NonNull LinearLayout container, @NonNull View viewStatusBar, @NonNull TextView btnSubmit, @NonNull TextView tvGetCode, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.container = container;
        this.viewStatusBar = viewStatusBar;
        this.btnSubmit = btnSubmit;
        this.tvGetCode = tvGetCode;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityForgetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent against which the root's layout_* attributes could be
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityForgetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done separately so that
        // inflate returns the new root, not the parent, and bind searches the right tree.
        View root = inflater.inflate(R.layout.user_activity_forget_password_confirm, parent, false);
        if (attachToParent) {
            // Setting attachToParent to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityForgetPasswordConfirmBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out to the error below.
        int id;
        // Lookups run in this order and id holds the one being tried, so a break reports the first
        // failure. With et_code and et_confirm_password present but et_password missing, the block
        // exits with id equal to R.id.et_password, and the later IDs are never searched.
        missingId:
        {
            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            // The typed assignment casts the found view, so a view with this ID that is not an
            // EditText throws ClassCastException instead of reaching the null check.
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // This step cannot fail as a lookup; a root of another class throws ClassCastException
            // here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.top;
            View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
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

            return new UserActivityForgetPasswordConfirmBinding((LinearLayout) rootView, etCode,
                    etConfirmPassword, etPassword, ivBack, container, viewStatusBar, btnSubmit, tvGetCode,
                    tvLabel);
        }
        // Turns the numeric ID back into its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the user_activity_forget_password layout and keeps typed references to five of its
 * child views plus the root. Both inflate overloads end in bind, which looks up each required view
 * by ID on the root. It builds the instance only when every lookup succeeds; otherwise the first
 * ID not found is reported in a NullPointerException. All fields are final and set once by the
 * private constructor, so a binding stays tied to the one view tree it was built from.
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
 * @desc 忘记密码类
 */
public final class UserActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind requires the layout's root element to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivBack;

    /**
     * Holds the same object as rootView, since bind assigns the cast root itself instead of
     * searching for a child.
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
    public final TextView btnNext;

    @NonNull
    public final TextView tvLabel;

    private UserActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile, @NonNull ImageView ivBack, @NonNull LinearLayout container, @NonNull View viewStatusBar, @NonNull TextView btnNext, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.ivBack = ivBack;
        this.container = container;
        this.viewStatusBar = viewStatusBar;
        this.btnNext = btnNext;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved against any container
        // and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it generate layout parameters for the root. Attach stays false
        // so the call returns the inflated root rather than the parent, which is the view bind
        // must search.
        View root = inflater.inflate(R.layout.user_activity_forget_password, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out to the error below.
        int id;
        // id is reassigned before every lookup, so after a break it holds exactly the missing
        // view's ID. If both et_mobile and tv_label were absent, the message would name et_mobile
        // because it is checked first.
        missingId:
        {
            id = R.id.et_mobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // This step is a cast, not a lookup, so it cannot break out; a root of another class
            // fails here with ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.top;
            View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            return new UserActivityForgetPasswordBinding((LinearLayout) rootView, etMobile, ivBack, container, viewStatusBar, btnNext, tvLabel);
        }
        // getResourceName expands the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

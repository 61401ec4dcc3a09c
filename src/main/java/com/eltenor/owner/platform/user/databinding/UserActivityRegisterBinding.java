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
 * @desc 注册类
 */
public final class UserActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivBack;

    /**
     * container is the root LinearLayout, the same object returned by getRoot().
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvLabel;

    private UserActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
            @NonNull ImageView ivBack, @NonNull LinearLayout container, @NonNull View top,
            @NonNull TextView tvCommit, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.ivBack = ivBack;
        this.container = container;
        this.top = top;
        this.tvCommit = tvCommit;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, the root element's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind() receives the layout root. parent only
        // provides layout params, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.user_activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityRegisterBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out to the error below.
        int id;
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

            // Cast of the root itself. If the root is not a LinearLayout, ClassCastException is
            // thrown before top and the text views are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.top;
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            return new UserActivityRegisterBinding((LinearLayout) rootView, etMobile, ivBack,
                    container, top, tvCommit, tvLabel);
        }
        // id is left at the first lookup that returned null, so the message names that view, e.g.
        // package:id/tv_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

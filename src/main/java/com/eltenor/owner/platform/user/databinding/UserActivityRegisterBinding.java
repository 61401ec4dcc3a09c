/*
 * Inflates the user_activity_register layout and keeps typed references to five child views and
 * the root. It looks up the same five IDs, in the same order, as the forget-password binding; only
 * the field names differ. inflate delegates to bind, which builds the instance only if every ID is
 * found and otherwise throws a NullPointerException naming the first missing one.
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
 * @desc 注册类
 */
public final class UserActivityRegisterBinding implements ViewBinding {
    /**
     * Layout root; bind's cast requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with ID et_mobile.
     */
    @NonNull
    public final EditText mobileEdit;

    /**
     * Filled from the view with ID iv_back.
     */
    @NonNull
    public final ImageView backIcon;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Filled from the view with ID top.
     */
    @NonNull
    public final View topBar;

    /**
     * Filled from the view with ID tv_commit.
     */
    @NonNull
    public final TextView commitButton;

    @NonNull
    public final TextView tvLabel;

    private UserActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText mobileEdit,
            @NonNull ImageView backIcon, @NonNull LinearLayout container, @NonNull View topBar,
            @NonNull TextView commitButton, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.mobileEdit = mobileEdit;
        this.backIcon = backIcon;
        this.container = container;
        this.topBar = topBar;
        this.commitButton = commitButton;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root whose layout_* attributes had no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching by hand keeps the returned view
        // the inflated root, which bind then searches.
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
        // id holds the ID being searched. With et_mobile present but iv_back missing, the block
        // exits with id equal to R.id.iv_back, and top, tv_commit and tv_label are never looked
        // up.
        missingId:
        {
            id = R.id.et_mobile;
            EditText mobileEdit = rootView.findViewById(id);
            if (mobileEdit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            // This cast cannot break out; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.top;
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView commitButton = rootView.findViewById(id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            return new UserActivityRegisterBinding((LinearLayout) rootView, mobileEdit, backIcon,
                    container, topBar, commitButton, tvLabel);
        }
        // Converts the numeric ID to its readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

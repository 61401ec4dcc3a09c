/*
 * Binds the feedback screen: a submit button, a content input, two image-and-row pairs for the two
 * feedback kinds, a picture list and a pull-to-refresh container. inflate builds
 * R.layout.feedback_activity and passes the root to bind. bind fetches all eight views in field
 * order and throws with the resource name of the first one it can't find. A binding therefore
 * exists only when every field is set and the root is a LinearLayout.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.feedback_activity.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class FeedbackActivityBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the view at R.id.btnSubmit may be any TextView subclass.
     */
    @NonNull
    public final TextView btnSubmit;

    /**
     * The only view here found under a snake_case id, et_content; the others use camelCase ids
     * that match their field names.
     */
    @NonNull
    public final EditText etContent;

    /**
     * ivProductDefect and llProductDefect, like the two PropertyService fields below, are looked
     * up separately; neither is found through the other.
     */
    @NonNull
    public final ImageView ivProductDefect;

    @NonNull
    public final ImageView ivPropertyService;

    @NonNull
    public final LinearLayout llProductDefect;

    @NonNull
    public final LinearLayout llPropertyService;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPicture;

    /**
     * Private; bind calls it only after all eight views have been found.
     */
    private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
            @NonNull EditText etContent, @NonNull ImageView ivProductDefect,
            @NonNull ImageView ivPropertyService, @NonNull LinearLayout llProductDefect,
            @NonNull LinearLayout llPropertyService, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvPicture) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivProductDefect = ivProductDefect;
        this.ivPropertyService = ivPropertyService;
        this.llProductDefect = llProductDefect;
        this.llPropertyService = llPropertyService;
        this.refreshLayout = refreshLayout;
        this.rvPicture = rvPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root: null parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means the addView below is the only place the root is attached.
        View root = inflater.inflate(R.layout.feedback_activity, parent, false);
        // When attachToParent is true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Each step stores its id before searching, so a break leaves id on the missing view; with
        // llPropertyService absent, id is R.id.llPropertyService, and refreshLayout and rvPicture
        // are never searched.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // A view at et_content that is not an EditText fails with ClassCastException on
            // assignment, not with the missing-view message.
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ivProductDefect;
            ImageView ivProductDefect = ViewBindings.findChildViewById(rootView, id);
            if (ivProductDefect == null) {
                break missingId;
            }

            id = R.id.ivPropertyService;
            ImageView ivPropertyService = ViewBindings.findChildViewById(rootView, id);
            if (ivPropertyService == null) {
                break missingId;
            }

            id = R.id.llProductDefect;
            LinearLayout llProductDefect = ViewBindings.findChildViewById(rootView, id);
            if (llProductDefect == null) {
                break missingId;
            }

            id = R.id.llPropertyService;
            LinearLayout llPropertyService = ViewBindings.findChildViewById(rootView, id);
            if (llPropertyService == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvPicture;
            RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvPicture == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FeedbackActivityBinding((LinearLayout) rootView, btnSubmit, etContent,
                    ivProductDefect, ivPropertyService, llProductDefect, llPropertyService,
                    refreshLayout, rvPicture);
        }
        // getResourceName supplies the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

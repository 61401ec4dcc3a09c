/*
 * Wraps the inflated R.layout.privacy_policy_activity in a holder with typed references to its
 * LinearLayout root, four TextViews, a RecyclerView and a SmartRefreshLayout. The inflate
 * overloads build the tree and pass it to bind, which can also take a tree inflated by other code.
 * bind resolves the six IDs in a fixed order and throws on the first missing one; otherwise it
 * returns a holder whose fields are all non-null.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds typed references to the views of R.layout.privacy_policy_activity.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PrivacyPolicyActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAgree;

    @NonNull
    public final TextView btnDisagree;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private PrivacyPolicyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
            @NonNull TextView btnDisagree, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root handed to bind. After inflate with attachToParent true, this is the
        // inflated root, now a child of parent, not parent itself.
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot build layout params for the root and its XML
        // layout_ attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privacy_policy_activity, parent, false);
        // Only a true attachToParent reaches addView, which needs a non-null parent. Inflating
        // detached above keeps the view from being added twice.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyActivityBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        missingId: {
            id = R.id.btnAgree;
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            // id is reassigned before every lookup, so a break at any step leaves it holding the
            // ID that was not found.
            id = R.id.btnDisagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PrivacyPolicyActivityBinding((LinearLayout) rootView, btnAgree, btnDisagree,
                    recyclerView, refreshLayout, tvContent, tvTitle);
        }
        // With btnDisagree and tvTitle both missing, the block breaks at btnDisagree and only its
        // name appears. recyclerView, refreshLayout, tvContent and tvTitle are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

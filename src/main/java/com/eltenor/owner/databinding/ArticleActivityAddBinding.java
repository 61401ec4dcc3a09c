/*
 * Binds the article add screen: an add button, a form container, a list inside pull-to-refresh and
 * a bottom submit bar become typed fields. inflate builds R.layout.article_activity_add and passes
 * the root to bind. bind looks up each view in field order, stops at the first one that is absent
 * and throws with its resource name. The root itself must be a LinearLayout, and once bind
 * returns, none of the fields is null.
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
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitLayout;
import com.meltevel.community.common.weiget.form.FormContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.article_activity_add.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class ArticleActivityAddBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, with its LinearLayout type kept.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so the view at this id may be a TextView or any subclass of it, such
     * as Button.
     */
    @NonNull
    public final TextView addButton;

    @NonNull
    public final FormContainer formContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BottomSubmitLayout submitView;

    /**
     * Private; reached only from bind, after all five lookups have succeeded.
     */
    private ArticleActivityAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
            @NonNull FormContainer formContainer, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull BottomSubmitLayout submitView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.formContainer = formContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.submitView = submitView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleActivityAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching the root; the addView below does that when asked, so
        // both paths end in bind with the layout's own root.
        View root = inflater.inflate(R.layout.article_activity_add, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleActivityAddBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view just missed; with
        // formContainer absent, the search stops there and recyclerView, refreshLayout and
        // submitView are never looked up.
        missingId: {
            id = R.id.addButton;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.formContainer;
            FormContainer formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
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

            id = R.id.submitView;
            BottomSubmitLayout submitView = ViewBindings.findChildViewById(rootView, id);
            if (submitView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ArticleActivityAddBinding((LinearLayout) rootView, addButton, formContainer,
                    recyclerView, refreshLayout, submitView);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

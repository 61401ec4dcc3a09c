/*
 * Inflates or wraps the news-list layout, resolves its RecyclerView and SmartRefreshLayout by id
 * and holds them in final fields. The two inflate methods feed bind, the sole caller of the
 * private constructor, which either returns a complete binding or throws at the first id it cannot
 * find.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.property_news_list_activity.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PropertyNewsListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private PropertyNewsListActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropertyNewsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyNewsListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. Adding the
        // view here rather than through the inflater keeps the returned value the root itself, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.property_news_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropertyNewsListActivityBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Lookups run in field order. The first null jumps to the throw below with id left at that
        // view's id, and any later view is not checked.
        missingId: {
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

            // The LinearLayout cast comes last, so a wrong root type is reported as a
            // ClassCastException only when both views exist.
            return new PropertyNewsListActivityBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // For a missing refresh layout, the message ends with the entry name refreshLayout after
        // the package and the id type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to three views of an inflated record layout: a RecyclerView, a
 * SmartRefreshLayout and a CommonTabLayout. Both inflate overloads end in bind. bind looks each
 * child up by id in a fixed order, then either calls the private constructor or throws naming the
 * first id it did not find. Only bind constructs instances, so every field is set once and is
 * non-null.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.base.widget.tablayout.CommonTabLayout;
import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.dtd_activity_record.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    private DtdActivityRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CommonTabLayout tabLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved, so whichever container
        // later holds the root must supply its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns the parent, and bind
        // would then search the wrong root. The parent must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.dtd_activity_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdActivityRecordBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // id is stored before each lookup, so a break leaves it holding the absent view. For
        // example, if srl_main is missing, id ends as R.id.srl_main and tab_layout is not checked.
        missingId: {
            id = R.id.rv_main;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, but only after
            // all three views were found.
            return new DtdActivityRecordBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

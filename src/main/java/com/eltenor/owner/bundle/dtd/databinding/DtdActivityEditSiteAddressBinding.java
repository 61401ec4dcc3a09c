/*
 * Gives typed, final access to an address list screen made of a RecyclerView, a SmartRefreshLayout
 * and an add TextView. inflate builds R.layout.dtd_activity_edit_site_address, attaches it if
 * asked, and passes the root to bind. bind looks up rv_main, srl_main and tv_add in that order,
 * then either returns the binding or throws a NullPointerException that names the first absent ID.
 */
package com.eltenor.owner.bundle.dtd.databinding;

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

import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.dtd_activity_edit_site_address.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityEditSiteAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names here are the camel-case forms of their IDs: rvMain for rv_main, srlMain for
     * srl_main, tvAdd for tv_add.
     */
    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final SmartRefreshLayout srlMain;

    @NonNull
    public final TextView tvAdd;

    /**
     * Private, so instances are only built by bind after all three lookups have succeeded.
     */
    private DtdActivityEditSiteAddressBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMain, @NonNull SmartRefreshLayout srlMain, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.rvMain = rvMain;
        this.srlMain = srlMain;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdActivityEditSiteAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityEditSiteAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so bind receives the layout root and not the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.dtd_activity_edit_site_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdActivityEditSiteAddressBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Any failed lookup breaks out of this block, with id still holding the ID that was
        // missing.
        missingId: {
            id = R.id.rv_main;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
            if (srlMain == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new DtdActivityEditSiteAddressBinding((LinearLayout) rootView, rvMain, srlMain, tvAdd);
        }
        // For example, if only tv_add is missing, the name here ends in id/tv_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

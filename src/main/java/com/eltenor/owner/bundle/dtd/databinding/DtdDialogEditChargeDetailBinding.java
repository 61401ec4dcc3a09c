/*
 * Gives typed access to five views of an inflated charge detail dialog layout: a close ImageView,
 * a LinearLayout, a RecyclerView and two TextViews. Both inflate overloads end in bind, which
 * resolves the ids in a fixed order. bind then either builds the object through the private
 * constructor or throws naming the first id not found. There are no setters, so the references
 * stay exactly as bind found them.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.bundle.dtd.R;

/**
 * Holds typed references to the views of R.layout.dtd_dialog_edit_charge_detail.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdDialogEditChargeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvRuleDesc;

    private DtdDialogEditChargeDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llDetail,
            @NonNull RecyclerView rvDetail, @NonNull TextView tvAmount,
            @NonNull TextView tvRuleDesc) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llDetail = llDetail;
        this.rvDetail = rvDetail;
        this.tvAmount = tvAmount;
        this.tvRuleDesc = tvRuleDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdDialogEditChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are generated from the root's layout_
        // attributes until a container supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdDialogEditChargeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the inflater returns the dialog's own root for bind. addView
        // then attaches it if asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dtd_dialog_edit_charge_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdDialogEditChargeDetailBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // After a break, id holds the id whose lookup returned null. For example, a layout without
        // iv_close fails at once with a message naming iv_close, before ll_detail is looked up.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_rule_desc;
            TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDesc == null) {
                break missingId;
            }

            // Runs only after all five lookups succeeded. The cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new DtdDialogEditChargeDetailBinding((LinearLayout) rootView, ivClose, llDetail,
                    rvDetail, tvAmount, tvRuleDesc);
        }
        // getResourceName gives the full package:id/entry form of the saved id, which concat
        // appends to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

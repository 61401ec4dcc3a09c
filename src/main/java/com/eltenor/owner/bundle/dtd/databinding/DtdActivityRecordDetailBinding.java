/*
 * Gives typed access to the views of an inflated record detail layout: a bottom LinearLayout, a
 * SmartRefreshLayout, a CommonTabLayout and six TextViews whose field names differ from their ids.
 * Both inflate overloads end in bind, which checks nine ids in a fixed order and stops at the
 * first one not found. Only bind calls the private constructor, so a built instance holds all nine
 * views and none of them is null.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.base.widget.tablayout.CommonTabLayout;
import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.dtd_activity_record_detail.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityRecordDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view under R.id.ll_bottom, which bind looks up first.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * Field names do not follow the ids. This one holds R.id.tv_cancel, and the five TextViews
     * below hold tv_confirm_receive, tv_evaluate, tv_not_received, tv_pay and tv_remark, in that
     * order.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmReceiveButton;

    @NonNull
    public final TextView evaluateButton;

    @NonNull
    public final TextView notReceivedButton;

    @NonNull
    public final TextView payButton;

    @NonNull
    public final TextView remarkText;

    private DtdActivityRecordDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CommonTabLayout tabLayout, @NonNull TextView cancelButton,
            @NonNull TextView confirmReceiveButton, @NonNull TextView evaluateButton,
            @NonNull TextView notReceivedButton, @NonNull TextView payButton,
            @NonNull TextView remarkText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.cancelButton = cancelButton;
        this.confirmReceiveButton = confirmReceiveButton;
        this.evaluateButton = evaluateButton;
        this.notReceivedButton = notReceivedButton;
        this.payButton = payButton;
        this.remarkText = remarkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at
        // the inflated LinearLayout, because a true flag makes the inflater return the parent
        // instead. A null parent with attachToParent true fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dtd_activity_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdActivityRecordDetailBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The nine lookups run in this order, and when several views are absent only the earliest
        // is reported. For example, with both tv_pay and tv_remark missing, id is left at
        // R.id.tv_pay because the block exits before tv_remark is tried.
        missingId: {
            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // R.id.srl_main and R.id.tab_layout are also used by the record layout binding. Each
            // lookup searches only the views under the rootView passed in, so each binding finds
            // its own layout's copy.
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

            id = R.id.tv_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_confirm_receive;
            TextView confirmReceiveButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmReceiveButton == null) {
                break missingId;
            }

            id = R.id.tv_evaluate;
            TextView evaluateButton = ViewBindings.findChildViewById(rootView, id);
            if (evaluateButton == null) {
                break missingId;
            }

            id = R.id.tv_not_received;
            TextView notReceivedButton = ViewBindings.findChildViewById(rootView, id);
            if (notReceivedButton == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new DtdActivityRecordDetailBinding((LinearLayout) rootView, bottomLayout,
                    refreshLayout, tabLayout, cancelButton, confirmReceiveButton, evaluateButton,
                    notReceivedButton, payButton, remarkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

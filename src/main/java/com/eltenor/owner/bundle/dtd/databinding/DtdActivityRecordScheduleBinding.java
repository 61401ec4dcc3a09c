/*
 * Gives typed access to five views of an inflated schedule layout: a LinearLayout, a RecyclerView,
 * a SmartRefreshLayout and two TextViews, each named after its id. Both inflate overloads end in
 * bind, which looks the ids up in a fixed order. bind then either calls the private constructor or
 * throws naming the first id not found. Only bind constructs instances, so each field is assigned
 * once and is non-null.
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
 * Holds typed references to the views of R.layout.dtd_activity_record_schedule.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityRecordScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSchedule;

    @NonNull
    public final RecyclerView rvSchedule;

    @NonNull
    public final SmartRefreshLayout srlMain;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderState;

    private DtdActivityRecordScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSchedule, @NonNull RecyclerView rvSchedule, @NonNull SmartRefreshLayout srlMain,
            @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState) {
        this.rootView = rootView;
        this.llSchedule = llSchedule;
        this.rvSchedule = rvSchedule;
        this.srlMain = srlMain;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderState = tvOrderState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdActivityRecordScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so only the inflated root comes back, with its
        // layout_ attributes left unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityRecordScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is done afterwards
        // by addView so that the inflater returns the new root rather than the parent. Setting
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dtd_activity_record_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdActivityRecordScheduleBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // id is assigned just before each lookup, so after a break it names the absent view. For
        // example, with ll_schedule and rv_schedule present but srl_main absent, the message names
        // srl_main and the two TextViews are not checked.
        missingId: {
            id = R.id.ll_schedule;
            LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
            if (llSchedule == null) {
                break missingId;
            }

            id = R.id.rv_schedule;
            RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rvSchedule == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
            if (srlMain == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root is some other
            // type.
            return new DtdActivityRecordScheduleBinding((LinearLayout) rootView, llSchedule, rvSchedule, srlMain, tvOrderNo, tvOrderState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

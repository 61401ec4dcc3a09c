/*
 * Inflates or wraps the fee-bill detail dialog layout and resolves fifteen views by id: an
 * ImageView, a nested LinearLayout, a SmartRefreshLayout and twelve TextViews. The inflate
 * overloads end in bind, which runs every lookup in a fixed order and calls the private
 * constructor only once all fifteen are present. If any view is missing, bind throws instead and
 * names the first id it could not find. Callers then write values into the TextViews and use
 * getRoot for the dialog's content.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.propfee3_dialog_fee_bill_detail_info.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class Propfee3DialogFeeBillDetailInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout llMeter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvBreachMoney;

    @NonNull
    public final TextView tvCurMeterNumber;

    @NonNull
    public final TextView tvFeeName;

    @NonNull
    public final TextView tvFeeType;

    @NonNull
    public final TextView tvLastMeterNumber;

    @NonNull
    public final TextView tvOffsetMoney;

    @NonNull
    public final TextView tvPayMoney;

    @NonNull
    public final TextView tvPayOfMoney;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvRefundMoney;

    @NonNull
    public final TextView tvReliefMoney;

    @NonNull
    public final TextView tvTime;

    /**
     * Twelve parameters share the TextView type, so if two arguments are swapped in the call below
     * the code still compiles but each field would point at the wrong view. The call and this
     * signature must keep the same order.
     */
    private Propfee3DialogFeeBillDetailInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull LinearLayout llMeter,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBreachMoney,
            @NonNull TextView tvCurMeterNumber, @NonNull TextView tvFeeName,
            @NonNull TextView tvFeeType, @NonNull TextView tvLastMeterNumber,
            @NonNull TextView tvOffsetMoney, @NonNull TextView tvPayMoney,
            @NonNull TextView tvPayOfMoney, @NonNull TextView tvPeriod,
            @NonNull TextView tvRefundMoney, @NonNull TextView tvReliefMoney,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.llMeter = llMeter;
        this.refreshLayout = refreshLayout;
        this.tvBreachMoney = tvBreachMoney;
        this.tvCurMeterNumber = tvCurMeterNumber;
        this.tvFeeName = tvFeeName;
        this.tvFeeType = tvFeeType;
        this.tvLastMeterNumber = tvLastMeterNumber;
        this.tvOffsetMoney = tvOffsetMoney;
        this.tvPayMoney = tvPayMoney;
        this.tvPayOfMoney = tvPayOfMoney;
        this.tvPeriod = tvPeriod;
        this.tvRefundMoney = tvRefundMoney;
        this.tvReliefMoney = tvReliefMoney;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Propfee3DialogFeeBillDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Propfee3DialogFeeBillDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Letting the inflater attach would make it return the parent, and bind would then search
        // the wrong view. Attaching by hand avoids that, and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.propfee3_dialog_fee_bill_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Propfee3DialogFeeBillDetailInfoBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Fifteen lookups run in this order, and the first null breaks out with id left at that
        // view. For example, with tvPeriod and tvTime both missing, the message names tvPeriod and
        // tvTime is never searched.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.llMeter;
            LinearLayout llMeter = ViewBindings.findChildViewById(rootView, id);
            if (llMeter == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvBreachMoney;
            TextView tvBreachMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvBreachMoney == null) {
                break missingId;
            }

            id = R.id.tvCurMeterNumber;
            TextView tvCurMeterNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCurMeterNumber == null) {
                break missingId;
            }

            id = R.id.tvFeeName;
            TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeName == null) {
                break missingId;
            }

            id = R.id.tvFeeType;
            TextView tvFeeType = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeType == null) {
                break missingId;
            }

            id = R.id.tvLastMeterNumber;
            TextView tvLastMeterNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMeterNumber == null) {
                break missingId;
            }

            id = R.id.tvOffsetMoney;
            TextView tvOffsetMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOffsetMoney == null) {
                break missingId;
            }

            id = R.id.tvPayMoney;
            TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMoney == null) {
                break missingId;
            }

            id = R.id.tvPayOfMoney;
            TextView tvPayOfMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPayOfMoney == null) {
                break missingId;
            }

            id = R.id.tvPeriod;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tvRefundMoney;
            TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundMoney == null) {
                break missingId;
            }

            id = R.id.tvReliefMoney;
            TextView tvReliefMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvReliefMoney == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list. The root cast is
            // evaluated only after all fifteen lookups succeed, so a non-LinearLayout root raises
            // ClassCastException here.
            return new Propfee3DialogFeeBillDetailInfoBinding((LinearLayout) rootView, btnClose,
                    llMeter, refreshLayout, tvBreachMoney, tvCurMeterNumber, tvFeeName, tvFeeType,
                    tvLastMeterNumber, tvOffsetMoney, tvPayMoney, tvPayOfMoney, tvPeriod,
                    tvRefundMoney, tvReliefMoney, tvTime);
        }
        // The message carries the full resource name of the failed id, such as one ending in
        // id/tvPeriod.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

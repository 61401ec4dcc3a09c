/*
 * Maps meter_fee_activity_main into one object with seven typed child views under a LinearLayout
 * root: five TextViews, a nested LinearLayout and a SmartRefreshLayout. Inflation goes through
 * bind, which looks the seven ids up one by one in alphabetical order of the fields and gives up
 * at the first that is missing. Only when all seven are found does the private constructor store
 * them, so every field of a returned binding is non-null.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.meter_fee_activity_main.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class MeterFeeActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; the child fields below are all found beneath this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chargeRecordButton;

    @NonNull
    public final TextView deductionRecordButton;

    @NonNull
    public final TextView houseInfoText;

    /**
     * A second LinearLayout, separate from the root, which bind must find by id below the root.
     */
    @NonNull
    public final LinearLayout houseLayout;

    @NonNull
    public final TextView rechargeButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView refundRecordButton;

    /**
     * Called only from bind after all seven lookups pass, so its parameter order must match the
     * order in which bind passes the views.
     */
    private MeterFeeActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chargeRecordButton, @NonNull TextView deductionRecordButton,
            @NonNull TextView houseInfoText, @NonNull LinearLayout houseLayout,
            @NonNull TextView rechargeButton, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView refundRecordButton) {
        this.rootView = rootView;
        this.chargeRecordButton = chargeRecordButton;
        this.deductionRecordButton = deductionRecordButton;
        this.houseInfoText = houseInfoText;
        this.houseLayout = houseLayout;
        this.rechargeButton = rechargeButton;
        this.refreshLayout = refreshLayout;
        this.refundRecordButton = refundRecordButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeterFeeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and its layout attributes get no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeterFeeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below rather than by the inflater, so parent
        // must be non-null whenever it is true.
        View root = inflater.inflate(R.layout.meter_fee_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeterFeeActivityMainBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Each step sets id before its lookup. If chargeRecordButton through houseLayout are found
        // but rechargeButton is not, the break leaves id at R.id.rechargeButton, and refreshLayout
        // and refundRecordButton are never searched for.
        missingId: {
            id = R.id.chargeRecordButton;
            TextView chargeRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (chargeRecordButton == null) {
                break missingId;
            }

            id = R.id.deductionRecordButton;
            TextView deductionRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (deductionRecordButton == null) {
                break missingId;
            }

            id = R.id.houseInfoText;
            TextView houseInfoText = ViewBindings.findChildViewById(rootView, id);
            if (houseInfoText == null) {
                break missingId;
            }

            id = R.id.houseLayout;
            // The lookup is generic, so the found view is cast to LinearLayout at this assignment.
            // A view of another type with this id throws ClassCastException instead of breaking
            // out.
            LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
            if (houseLayout == null) {
                break missingId;
            }

            id = R.id.rechargeButton;
            TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.refundRecordButton;
            TextView refundRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (refundRecordButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new MeterFeeActivityMainBinding((LinearLayout) rootView, chargeRecordButton,
                    deductionRecordButton, houseInfoText, houseLayout, rechargeButton,
                    refreshLayout, refundRecordButton);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

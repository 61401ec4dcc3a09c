/*
 * View binding for one layout whose LinearLayout root holds 20 named child views: a remark input,
 * labels, check and time icons, two RecyclerViews, a SmartRefreshLayout and shadowed containers.
 * Callers get an instance either from inflate, which inflates the layout and hands its root to
 * bind, or from bind on a view already inflated. bind looks up every view by ID in a fixed order
 * and builds the binding only if all of them are found, so each public field is non-null for the
 * binding's whole life. All fields are final and never reassigned.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.dtd_activity_edit_help.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityEditHelpBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivAgreeCheck;

    @NonNull
    public final ImageView ivTimeToday;

    @NonNull
    public final ImageView ivTimeTomorrow;

    @NonNull
    public final LinearLayout llChargeContent;

    @NonNull
    public final LinearLayout llChargeRule;

    @NonNull
    public final LinearLayout llContentContainer;

    /**
     * Typed as ShadowLinearLayout, not plain LinearLayout, so the layout must use that widget
     * class under this ID.
     */
    @NonNull
    public final ShadowLinearLayout llReceiveAddress;

    @NonNull
    public final ShadowLinearLayout llServiceContentContainer;

    @NonNull
    public final LinearLayout llTimeToday;

    @NonNull
    public final LinearLayout llTimeTomorrow;

    /**
     * rvPhoto and rvService are handed over with no adapter or layout manager set by this class.
     */
    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final RecyclerView rvService;

    @NonNull
    public final SmartRefreshLayout srlMain;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvChargeRule;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvReceiveAddress;

    @NonNull
    public final TextView tvServiceContent;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private: instances come only from bind, which has already checked that every argument
     * exists.
     */
    private DtdActivityEditHelpBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
            @NonNull ImageView ivAgreeCheck, @NonNull ImageView ivTimeToday, @NonNull ImageView ivTimeTomorrow,
            @NonNull LinearLayout llChargeContent, @NonNull LinearLayout llChargeRule, @NonNull LinearLayout llContentContainer,
            @NonNull ShadowLinearLayout llReceiveAddress, @NonNull ShadowLinearLayout llServiceContentContainer, @NonNull LinearLayout llTimeToday,
            @NonNull LinearLayout llTimeTomorrow, @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvService,
            @NonNull SmartRefreshLayout srlMain, @NonNull TextView tvAgree, @NonNull TextView tvChargeRule,
            @NonNull TextView tvMoney, @NonNull TextView tvReceiveAddress, @NonNull TextView tvServiceContent, @NonNull TextView tvSubmit) {
        // Stores each found view as it is; the constructor does no lookups or checks of its own.
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.ivAgreeCheck = ivAgreeCheck;
        this.ivTimeToday = ivTimeToday;
        this.ivTimeTomorrow = ivTimeTomorrow;
        this.llChargeContent = llChargeContent;
        this.llChargeRule = llChargeRule;
        this.llContentContainer = llContentContainer;
        this.llReceiveAddress = llReceiveAddress;
        this.llServiceContentContainer = llServiceContentContainer;
        this.llTimeToday = llTimeToday;
        this.llTimeTomorrow = llTimeTomorrow;
        this.rvPhoto = rvPhoto;
        this.rvService = rvService;
        this.srlMain = srlMain;
        this.tvAgree = tvAgree;
        this.tvChargeRule = tvChargeRule;
        this.tvMoney = tvMoney;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvServiceContent = tvServiceContent;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, the view that holds all the bound
        // children.
        return rootView;
    }

    @NonNull
    public static DtdActivityEditHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML get no parent to
        // apply to and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdActivityEditHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given: the parent only supplies
        // LayoutParams, and attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.dtd_activity_edit_help, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // attached to the parent.
        return bind(root);
    }

    @NonNull
    public static DtdActivityEditHelpBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Labeled block: each failed lookup breaks out with id holding that view's ID, skips the
        // return and lands on the throw; the success path leaves the block only by returning.
        missingId: {
            // Lookups run in this fixed order, so if both et_remark and tv_submit are missing,
            // only et_remark is reported.
            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            // Each step sets id before its lookup, so id always names the view being searched for
            // when a break happens.
            id = R.id.iv_agree_check;
            ImageView ivAgreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreeCheck == null) {
                break missingId;
            }

            id = R.id.iv_time_today;
            ImageView ivTimeToday = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeToday == null) {
                break missingId;
            }

            id = R.id.iv_time_tomorrow;
            ImageView ivTimeTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeTomorrow == null) {
                break missingId;
            }

            id = R.id.ll_charge_content;
            LinearLayout llChargeContent = ViewBindings.findChildViewById(rootView, id);
            if (llChargeContent == null) {
                break missingId;
            }

            id = R.id.ll_charge_rule;
            LinearLayout llChargeRule = ViewBindings.findChildViewById(rootView, id);
            if (llChargeRule == null) {
                break missingId;
            }

            id = R.id.ll_content_container;
            LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContentContainer == null) {
                break missingId;
            }

            id = R.id.ll_receive_address;
            // The generic lookup is cast to the local's type, so a view of another class under
            // this ID throws ClassCastException here instead of returning null.
            ShadowLinearLayout llReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (llReceiveAddress == null) {
                break missingId;
            }

            id = R.id.ll_service_content_container;
            ShadowLinearLayout llServiceContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llServiceContentContainer == null) {
                break missingId;
            }

            id = R.id.ll_time_today;
            LinearLayout llTimeToday = ViewBindings.findChildViewById(rootView, id);
            if (llTimeToday == null) {
                break missingId;
            }

            id = R.id.ll_time_tomorrow;
            LinearLayout llTimeTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (llTimeTomorrow == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.rv_service;
            RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
            if (rvService == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
            if (srlMain == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_charge_rule;
            TextView tvChargeRule = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeRule == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAddress == null) {
                break missingId;
            }

            id = R.id.tv_service_content;
            TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceContent == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all 20 lookups succeeded; the cast throws ClassCastException if
            // the inflated root is not a LinearLayout.
            return new DtdActivityEditHelpBinding((LinearLayout) rootView, etRemark, ivAgreeCheck, ivTimeToday, ivTimeTomorrow, llChargeContent, llChargeRule, llContentContainer, llReceiveAddress,
                    llServiceContentContainer, llTimeToday, llTimeTomorrow, rvPhoto, rvService, srlMain, tvAgree, tvChargeRule, tvMoney, tvReceiveAddress, tvServiceContent, tvSubmit);
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException; a binding is never built with a view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

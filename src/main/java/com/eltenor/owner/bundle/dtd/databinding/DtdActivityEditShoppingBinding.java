/*
 * Gives typed, final access to the views of the shopping edit screen, so callers never have to
 * look them up themselves. The two inflate methods build the view tree from
 * R.layout.dtd_activity_edit_shopping, add it to a parent if asked, and pass the root to bind.
 * bind looks up twenty-four descendant views by ID in a fixed order and stops at the first one
 * that is absent. If all are found, it casts the root to LinearLayout and builds the binding
 * through the private constructor; otherwise it throws a NullPointerException that names that ID.
 * Nothing is looked up again later, so the fields keep pointing at the views that were present
 * when bind ran.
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
 * Holds typed references to the views of R.layout.dtd_activity_edit_shopping.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityEditShoppingBinding implements ViewBinding {
    /**
     * The inflated root itself. It is private and reachable only through getRoot, while each child
     * view gets its own public field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.et_goods_fee. Field names in this class describe a view's role rather than
     * copy its ID, so find the ID in bind before searching the layout XML.
     */
    @NonNull
    public final EditText goodsFeeEdit;

    /**
     * Bound to R.id.et_remark, the same ID the take-away binding exposes as etRemark.
     */
    @NonNull
    public final EditText requirementEdit;

    @NonNull
    public final ImageView agreeCheckImage;

    @NonNull
    public final ImageView todayRadioImage;

    @NonNull
    public final ImageView tomorrowRadioImage;

    /**
     * Bound to R.id.ll_charge_content.
     */
    @NonNull
    public final LinearLayout chargeDetailView;

    @NonNull
    public final LinearLayout chargeRuleLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This field and serviceContentLayout, serviceRuleView and siteView are typed
     * ShadowLinearLayout. The layout must declare these IDs on that class or a subclass, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShadowLinearLayout receiveAddressView;

    @NonNull
    public final ShadowLinearLayout serviceContentLayout;

    @NonNull
    public final ShadowLinearLayout serviceRuleView;

    /**
     * Bound to R.id.ll_site_store.
     */
    @NonNull
    public final ShadowLinearLayout siteView;

    @NonNull
    public final LinearLayout todayView;

    @NonNull
    public final LinearLayout tomorrowView;

    @NonNull
    public final RecyclerView photoRecyclerView;

    @NonNull
    public final RecyclerView serviceMenuRecyclerView;

    /**
     * Bound to R.id.srl_main, a SmartRefreshLayout that must sit somewhere below the LinearLayout
     * root, not be the root itself.
     */
    @NonNull
    public final SmartRefreshLayout scrollLayout;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView chargeRuleText;

    /**
     * Bound to R.id.tv_money.
     */
    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView receiveAddressText;

    @NonNull
    public final TextView serviceContentText;

    @NonNull
    public final TextView siteText;

    /**
     * Bound to R.id.tv_submit. The layout only needs a TextView here, not a Button.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * Private, so instances come only from bind, which has already found every argument. The
     * constructor itself checks nothing and only stores references. Many parameters share a type,
     * so swapping two of them would still compile, and bind's call must keep this exact order.
     */
    private DtdActivityEditShoppingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText goodsFeeEdit, @NonNull EditText requirementEdit,
            @NonNull ImageView agreeCheckImage, @NonNull ImageView todayRadioImage,
            @NonNull ImageView tomorrowRadioImage, @NonNull LinearLayout chargeDetailView,
            @NonNull LinearLayout chargeRuleLayout, @NonNull LinearLayout contentLayout,
            @NonNull ShadowLinearLayout receiveAddressView,
            @NonNull ShadowLinearLayout serviceContentLayout,
            @NonNull ShadowLinearLayout serviceRuleView, @NonNull ShadowLinearLayout siteView,
            @NonNull LinearLayout todayView, @NonNull LinearLayout tomorrowView,
            @NonNull RecyclerView photoRecyclerView, @NonNull RecyclerView serviceMenuRecyclerView,
            @NonNull SmartRefreshLayout scrollLayout, @NonNull TextView agreementText,
            @NonNull TextView chargeRuleText, @NonNull TextView feeText,
            @NonNull TextView receiveAddressText, @NonNull TextView serviceContentText,
            @NonNull TextView siteText, @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.goodsFeeEdit = goodsFeeEdit;
        this.requirementEdit = requirementEdit;
        this.agreeCheckImage = agreeCheckImage;
        this.todayRadioImage = todayRadioImage;
        this.tomorrowRadioImage = tomorrowRadioImage;
        this.chargeDetailView = chargeDetailView;
        this.chargeRuleLayout = chargeRuleLayout;
        this.contentLayout = contentLayout;
        this.receiveAddressView = receiveAddressView;
        this.serviceContentLayout = serviceContentLayout;
        this.serviceRuleView = serviceRuleView;
        this.siteView = siteView;
        this.todayView = todayView;
        this.tomorrowView = tomorrowView;
        this.photoRecyclerView = photoRecyclerView;
        this.serviceMenuRecyclerView = serviceMenuRecyclerView;
        this.scrollLayout = scrollLayout;
        this.agreementText = agreementText;
        this.chargeRuleText = chargeRuleText;
        this.feeText = feeText;
        this.receiveAddressText = receiveAddressText;
        this.serviceContentText = serviceContentText;
        this.siteText = siteText;
        this.submitButton = submitButton;
    }

    /**
     * Returns the root bind received, typed as LinearLayout, so callers can use LinearLayout
     * methods on it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must place getRoot() itself.
     */
    @NonNull
    public static DtdActivityEditShoppingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it directly.
     */
    @NonNull
    public static DtdActivityEditShoppingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return the parent instead of the layout root, and
        // bind needs the root. A non-null parent still supplies the layout params the root is
        // created with.
        View root = inflater.inflate(R.layout.dtd_activity_edit_shopping, parent, false);
        // The root is added as the parent's last child and keeps the layout params it got during
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree, inflated here or elsewhere, as long as the root is a LinearLayout and
     * all twenty-four IDs occur below it. ViewBindings.findChildViewById searches the root's
     * descendants, not the root itself.
     */
    @NonNull
    public static DtdActivityEditShoppingBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The labeled block is the single exit for every failed lookup: each break skips the
        // return and falls through to the throw, and id still holds the ID that was just tried.
        missingId: {
            // The lookups run in alphabetical order of the ID names, so when several views are
            // missing only the first in that order is reported. For example, with both tv_agree
            // and tv_submit absent, the exception names tv_agree.
            id = R.id.et_goods_fee;
            // Assigning to a typed local checks the found view's class, so a view with the right
            // ID but the wrong class throws ClassCastException here instead of producing the
            // missing-view error.
            EditText goodsFeeEdit = ViewBindings.findChildViewById(rootView, id);
            if (goodsFeeEdit == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText requirementEdit = ViewBindings.findChildViewById(rootView, id);
            if (requirementEdit == null) {
                break missingId;
            }

            id = R.id.iv_agree_check;
            ImageView agreeCheckImage = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckImage == null) {
                break missingId;
            }

            id = R.id.iv_time_today;
            ImageView todayRadioImage = ViewBindings.findChildViewById(rootView, id);
            if (todayRadioImage == null) {
                break missingId;
            }

            id = R.id.iv_time_tomorrow;
            ImageView tomorrowRadioImage = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowRadioImage == null) {
                break missingId;
            }

            id = R.id.ll_charge_content;
            LinearLayout chargeDetailView = ViewBindings.findChildViewById(rootView, id);
            if (chargeDetailView == null) {
                break missingId;
            }

            id = R.id.ll_charge_rule;
            LinearLayout chargeRuleLayout = ViewBindings.findChildViewById(rootView, id);
            if (chargeRuleLayout == null) {
                break missingId;
            }

            id = R.id.ll_content_container;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_receive_address;
            ShadowLinearLayout receiveAddressView = ViewBindings.findChildViewById(rootView, id);
            if (receiveAddressView == null) {
                break missingId;
            }

            id = R.id.ll_service_content_container;
            ShadowLinearLayout serviceContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceContentLayout == null) {
                break missingId;
            }

            id = R.id.ll_service_rule;
            ShadowLinearLayout serviceRuleView = ViewBindings.findChildViewById(rootView, id);
            if (serviceRuleView == null) {
                break missingId;
            }

            id = R.id.ll_site_store;
            ShadowLinearLayout siteView = ViewBindings.findChildViewById(rootView, id);
            if (siteView == null) {
                break missingId;
            }

            id = R.id.ll_time_today;
            LinearLayout todayView = ViewBindings.findChildViewById(rootView, id);
            if (todayView == null) {
                break missingId;
            }

            id = R.id.ll_time_tomorrow;
            LinearLayout tomorrowView = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowView == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (photoRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_service;
            RecyclerView serviceMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (serviceMenuRecyclerView == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.tv_charge_rule;
            TextView chargeRuleText = ViewBindings.findChildViewById(rootView, id);
            if (chargeRuleText == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            TextView receiveAddressText = ViewBindings.findChildViewById(rootView, id);
            if (receiveAddressText == null) {
                break missingId;
            }

            id = R.id.tv_service_content;
            TextView serviceContentText = ViewBindings.findChildViewById(rootView, id);
            if (serviceContentText == null) {
                break missingId;
            }

            id = R.id.tv_site_store;
            TextView siteText = ViewBindings.findChildViewById(rootView, id);
            if (siteText == null) {
                break missingId;
            }

            // This is the last check; getting past it means every field has a view.
            id = R.id.tv_submit;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed. The cast still throws
            // ClassCastException if the root is not a LinearLayout, even though every child was
            // found.
            return new DtdActivityEditShoppingBinding((LinearLayout) rootView, goodsFeeEdit,
                    requirementEdit, agreeCheckImage, todayRadioImage, tomorrowRadioImage,
                    chargeDetailView, chargeRuleLayout, contentLayout, receiveAddressView,
                    serviceContentLayout, serviceRuleView, siteView, todayView, tomorrowView,
                    photoRecyclerView, serviceMenuRecyclerView, scrollLayout, agreementText,
                    chargeRuleText, feeText, receiveAddressText, serviceContentText, siteText,
                    submitButton);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form. For
        // example, a missing et_remark gives a name ending in id/et_remark.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that name, so the log shows exactly which ID
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the 26 views of the dtd_activity_edit_express layout, plus its LinearLayout root, as final
 * fields: an EditText, image and container views, three ShadowLinearLayout sections, three
 * RecyclerViews, a SmartRefreshLayout, a TitleBar and several TextViews. inflate inflates the
 * layout and hands the root to bind. bind looks every view up by id in one fixed order and either
 * builds the binding or throws, naming the first id it could not find. The constructor is private,
 * so bind is the only way to create one, and no field changes afterward.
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

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.dtd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DtdActivityEditExpressBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the inflated root,
     * so the layout's top element has to be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound from et_remark. This is the first lookup in bind, so a layout lacking it fails before
     * any other view is searched.
     */
    @NonNull
    public final EditText remarkEdit;

    /**
     * Bound from iv_agree_check.
     */
    @NonNull
    public final ImageView agreeCheckImage;

    /**
     * Bound from iv_time_today. Its container, todayLayout, comes from ll_time_today further down
     * the chain.
     */
    @NonNull
    public final ImageView todayImage;

    /**
     * Bound from iv_time_tomorrow. It is paired the same way with tomorrowLayout from
     * ll_time_tomorrow.
     */
    @NonNull
    public final ImageView tomorrowImage;

    /**
     * Bound from ll_agree.
     */
    @NonNull
    public final LinearLayout agreeLayout;

    /**
     * Bound from ll_charge_content.
     */
    @NonNull
    public final LinearLayout chargeContentLayout;

    /**
     * Bound from ll_charge_rule, looked up right after ll_charge_content.
     */
    @NonNull
    public final LinearLayout chargeRuleLayout;

    /**
     * Bound from ll_content_container.
     */
    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Bound from ll_receive_address and typed as ShadowLinearLayout, so the view with that id must
     * be that class or a subclass of it.
     */
    @NonNull
    public final ShadowLinearLayout receiveAddressLayout;

    /**
     * Bound from ll_service_content_container, not from an id matching the field name.
     */
    @NonNull
    public final ShadowLinearLayout serviceContentLayout;

    /**
     * Bound from ll_site_address. This is the last of the three ShadowLinearLayout fields, and all
     * three carry the same type requirement.
     */
    @NonNull
    public final ShadowLinearLayout siteAddressLayout;

    /**
     * Bound from ll_time_today.
     */
    @NonNull
    public final LinearLayout todayLayout;

    /**
     * Bound from ll_time_tomorrow.
     */
    @NonNull
    public final LinearLayout tomorrowLayout;

    /**
     * Bound from rv_photo. This class sets no adapter or layout manager on any of its three
     * RecyclerViews.
     */
    @NonNull
    public final RecyclerView photoList;

    /**
     * Bound from rv_service.
     */
    @NonNull
    public final RecyclerView serviceList;

    /**
     * Bound from rv_site_address.
     */
    @NonNull
    public final RecyclerView siteAddressList;

    /**
     * Bound from srl_main, an id that differs from the field name.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Bound from title_bar, the same id name the commit-result binding uses. Each lookup searches
     * only this root's hierarchy, so the two do not interfere.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound from tv_agree.
     */
    @NonNull
    public final TextView agreeText;

    /**
     * Bound from tv_charge_rule.
     */
    @NonNull
    public final TextView chargeRuleText;

    /**
     * Bound from tv_money.
     */
    @NonNull
    public final TextView moneyText;

    /**
     * Bound from tv_receive_address.
     */
    @NonNull
    public final TextView receiveAddressText;

    /**
     * Bound from tv_receive_site_count.
     */
    @NonNull
    public final TextView receiveSiteCountText;

    /**
     * Bound from tv_service_content.
     */
    @NonNull
    public final TextView serviceContentText;

    /**
     * Bound from tv_site_address_edit and typed as a plain TextView, so any TextView or subclass
     * with that id is accepted.
     */
    @NonNull
    public final TextView siteAddressEditText;

    /**
     * Bound from tv_submit, the last lookup in bind.
     */
    @NonNull
    public final TextView submitText;

    /**
     * Private, so only bind creates instances, and bind passes only views it has already checked
     * for null. Adding a view takes five steps: a field, a parameter here, an assignment, a lookup
     * in bind, and an argument in the matching position of bind's constructor call.
     */
    private DtdActivityEditExpressBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText remarkEdit,
            @NonNull ImageView agreeCheckImage,
            @NonNull ImageView todayImage,
            @NonNull ImageView tomorrowImage,
            @NonNull LinearLayout agreeLayout,
            @NonNull LinearLayout chargeContentLayout,
            @NonNull LinearLayout chargeRuleLayout,
            @NonNull LinearLayout contentContainer,
            @NonNull ShadowLinearLayout receiveAddressLayout,
            @NonNull ShadowLinearLayout serviceContentLayout,
            @NonNull ShadowLinearLayout siteAddressLayout,
            @NonNull LinearLayout todayLayout,
            @NonNull LinearLayout tomorrowLayout,
            @NonNull RecyclerView photoList,
            @NonNull RecyclerView serviceList,
            @NonNull RecyclerView siteAddressList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar,
            @NonNull TextView agreeText,
            @NonNull TextView chargeRuleText,
            @NonNull TextView moneyText,
            @NonNull TextView receiveAddressText,
            @NonNull TextView receiveSiteCountText,
            @NonNull TextView serviceContentText,
            @NonNull TextView siteAddressEditText,
            @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.remarkEdit = remarkEdit;
        this.agreeCheckImage = agreeCheckImage;
        this.todayImage = todayImage;
        this.tomorrowImage = tomorrowImage;
        this.agreeLayout = agreeLayout;
        this.chargeContentLayout = chargeContentLayout;
        this.chargeRuleLayout = chargeRuleLayout;
        this.contentContainer = contentContainer;
        this.receiveAddressLayout = receiveAddressLayout;
        this.serviceContentLayout = serviceContentLayout;
        this.siteAddressLayout = siteAddressLayout;
        this.todayLayout = todayLayout;
        this.tomorrowLayout = tomorrowLayout;
        this.photoList = photoList;
        this.serviceList = serviceList;
        this.siteAddressList = siteAddressList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.agreeText = agreeText;
        this.chargeRuleText = chargeRuleText;
        this.moneyText = moneyText;
        this.receiveAddressText = receiveAddressText;
        this.receiveSiteCountText = receiveSiteCountText;
        this.serviceContentText = serviceContentText;
        this.siteAddressEditText = siteAddressEditText;
        this.submitText = submitText;
    }

    @NonNull
    public static DtdActivityEditExpressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, then adds the root
        // afterward, so bind runs on that same root either way. A non-null parent still supplies
        // layout params. attachToParent true with a null parent throws NullPointerException at
        // addView.
        final View rootView = inflater.inflate(R.layout.dtd_activity_edit_express, parent, false);
        if(attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DtdActivityEditExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container until
        // the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Accepts any view whose subtree holds every required id, so it can bind a root inflated
     * elsewhere, as long as that root is itself a LinearLayout.
     */
    @NonNull
    public static DtdActivityEditExpressBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. It is assigned before each findViewById, so
        // when a result is null and the nested ifs fall through to the end of the block, the code
        // after it can still report which view was absent.
        int id;
        // No break uses this label. The block is left only by falling through a failed null check
        // or by the return inside it.
        missingId:
        {
            // Lookups follow the field order, so the error always names the earliest missing id in
            // this chain, not in the layout file.
            id = R.id.et_remark;
            final EditText remarkEdit = rootView.findViewById(id);
            if(remarkEdit != null) {
                id = R.id.iv_agree_check;
                final ImageView agreeCheckImage = rootView.findViewById(id);
                if(agreeCheckImage != null) {
                    id = R.id.iv_time_today;
                    final ImageView todayImage = rootView.findViewById(id);
                    if(todayImage != null) {
                        id = R.id.iv_time_tomorrow;
                        final ImageView tomorrowImage = rootView.findViewById(id);
                        if(tomorrowImage != null) {
                            id = R.id.ll_agree;
                            final LinearLayout agreeLayout = rootView.findViewById(id);
                            if(agreeLayout != null) {
                                id = R.id.ll_charge_content;
                                final LinearLayout chargeContentLayout = rootView.findViewById(id);
                                if(chargeContentLayout != null) {
                                    id = R.id.ll_charge_rule;
                                    final LinearLayout chargeRuleLayout = rootView.findViewById(id);
                                    if(chargeRuleLayout != null) {
                                        id = R.id.ll_content_container;
                                        final LinearLayout contentContainer = rootView.findViewById(id);
                                        if(contentContainer != null) {
                                            // Assigning findViewById's result to a narrower type
                                            // casts it. A view that exists under this id with an
                                            // incompatible class therefore throws
                                            // ClassCastException here instead of reaching the
                                            // missing-view error, and the same holds for every
                                            // typed lookup in the chain.
                                            id = R.id.ll_receive_address;
                                            final ShadowLinearLayout receiveAddressLayout = rootView.findViewById(id);
                                            if(receiveAddressLayout != null) {
                                                id = R.id.ll_service_content_container;
                                                final ShadowLinearLayout serviceContentLayout = rootView.findViewById(id);
                                                if(serviceContentLayout != null) {
                                                    id = R.id.ll_site_address;
                                                    final ShadowLinearLayout siteAddressLayout = rootView.findViewById(id);
                                                    if(siteAddressLayout != null) {
                                                        id = R.id.ll_time_today;
                                                        final LinearLayout todayLayout = rootView.findViewById(id);
                                                        if(todayLayout != null) {
                                                            id = R.id.ll_time_tomorrow;
                                                            final LinearLayout tomorrowLayout = rootView.findViewById(id);
                                                            if(tomorrowLayout != null) {
                                                                id = R.id.rv_photo;
                                                                final RecyclerView photoList = rootView.findViewById(id);
                                                                if(photoList != null) {
                                                                    id = R.id.rv_service;
                                                                    final RecyclerView serviceList = rootView.findViewById(id);
                                                                    if(serviceList != null) {
                                                                        id = R.id.rv_site_address;
                                                                        final RecyclerView siteAddressList = rootView.findViewById(id);
                                                                        if(siteAddressList != null) {
                                                                            id = R.id.srl_main;
                                                                            final SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                                                                            if(refreshLayout != null) {
                                                                                id = R.id.title_bar;
                                                                                final TitleBar titleBar = rootView.findViewById(id);
                                                                                if(titleBar != null) {
                                                                                    id = R.id.tv_agree;
                                                                                    final TextView agreeText = rootView.findViewById(id);
                                                                                    if(agreeText != null) {
                                                                                        id = R.id.tv_charge_rule;
                                                                                        final TextView chargeRuleText = rootView.findViewById(id);
                                                                                        if(chargeRuleText != null) {
                                                                                            id = R.id.tv_money;
                                                                                            final TextView moneyText = rootView.findViewById(id);
                                                                                            if(moneyText != null) {
                                                                                                id = R.id.tv_receive_address;
                                                                                                final TextView receiveAddressText = rootView
                                                                                                        .findViewById(id);
                                                                                                if(receiveAddressText != null) {
                                                                                                    id = R.id.tv_receive_site_count;
                                                                                                    final TextView receiveSiteCountText = rootView
                                                                                                            .findViewById(id);
                                                                                                    if(receiveSiteCountText != null) {
                                                                                                        id = R.id.tv_service_content;
                                                                                                        final TextView serviceContentText = rootView
                                                                                                                .findViewById(id);
                                                                                                        if(serviceContentText != null) {
                                                                                                            id = R.id.tv_site_address_edit;
                                                                                                            final TextView siteAddressEditText = rootView
                                                                                                                    .findViewById(id);
                                                                                                            if(siteAddressEditText != null) {
                                                                                                                id = R.id.tv_submit;
                                                                                                                final TextView submitText = rootView
                                                                                                                        .findViewById(id);
                                                                                                                if(submitText != null) {
                                                                                                                    // Reached only when all 26 lookups returned
                                                                                                                    // non-null. rootView is cast to LinearLayout only at
                                                                                                                    // this point.
                                                                                                                    return new DtdActivityEditExpressBinding(
                                                                                                                            (LinearLayout) rootView,
                                                                                                                            remarkEdit,
                                                                                                                            agreeCheckImage,
                                                                                                                            todayImage,
                                                                                                                            tomorrowImage,
                                                                                                                            agreeLayout,
                                                                                                                            chargeContentLayout,
                                                                                                                            chargeRuleLayout,
                                                                                                                            contentContainer,
                                                                                                                            receiveAddressLayout,
                                                                                                                            serviceContentLayout,
                                                                                                                            siteAddressLayout,
                                                                                                                            todayLayout,
                                                                                                                            tomorrowLayout,
                                                                                                                            photoList,
                                                                                                                            serviceList,
                                                                                                                            siteAddressList,
                                                                                                                            refreshLayout,
                                                                                                                            titleBar,
                                                                                                                            agreeText,
                                                                                                                            chargeRuleText,
                                                                                                                            moneyText,
                                                                                                                            receiveAddressText,
                                                                                                                            receiveSiteCountText,
                                                                                                                            serviceContentText,
                                                                                                                            siteAddressEditText,
                                                                                                                            submitText);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message. For example, if rv_service
        // is absent, the chain stops right after rv_photo succeeds, the eleven later ids are never
        // searched, and the exception names rv_service.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final access to a screen built from a banner with its indicator, a notice view,
 * four ShadowLinearLayout entries, a menu list and a refresh container under a LinearLayout root.
 * inflate builds R.layout.dtd_activity_main and passes the root to bind. bind looks up fifteen
 * descendants by ID; it builds the binding when all are found and otherwise throws a
 * NullPointerException naming the first absent ID. Field names describe each view's role instead
 * of copying its ID, so use bind to find which ID a field comes from.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.ui.widget.DtdNoticeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds typed references to the views of R.layout.dtd_activity_main.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdActivityMainBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.bvp_banner. The layout must declare a BannerViewPager or subclass there, or
     * the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BannerViewPager bannerView;

    /**
     * Bound to R.id.fl_banner.
     */
    @NonNull
    public final FrameLayout bannerLayout;

    /**
     * Bound to R.id.indicator_view.
     */
    @NonNull
    public final IndicatorView indicatorView;

    /**
     * Bound to R.id.ll_content.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This field and helpLayout, shoppingLayout and takeAwayLayout are typed ShadowLinearLayout.
     * They are bound to ll_express, ll_help, ll_shopping and ll_take_away.
     */
    @NonNull
    public final ShadowLinearLayout expressLayout;

    @NonNull
    public final ShadowLinearLayout helpLayout;

    /**
     * Bound to R.id.ll_menu.
     */
    @NonNull
    public final LinearLayout menuLayout;

    /**
     * Bound to R.id.ll_notice, a container distinct from noticeView.
     */
    @NonNull
    public final LinearLayout noticeLayout;

    @NonNull
    public final ShadowLinearLayout shoppingLayout;

    @NonNull
    public final ShadowLinearLayout takeAwayLayout;

    /**
     * Bound to R.id.notice_view and typed as the module's own DtdNoticeView.
     */
    @NonNull
    public final DtdNoticeView noticeView;

    /**
     * Bound to R.id.rv_menu.
     */
    @NonNull
    public final RecyclerView menuRecyclerView;

    /**
     * Bound to R.id.srl_main. The lookup searches only below this binding's root, so other layouts
     * using the same ID name do not clash.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Bound to R.id.tv_header_title, and menuTitle below to R.id.tv_menu_title.
     */
    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView menuTitle;

    /**
     * Private, so only bind creates instances, after all fifteen lookups succeed. The argument
     * order must match bind's call exactly, because several parameters share a type and a swap
     * would still compile.
     */
    private DtdActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager bannerView, @NonNull FrameLayout bannerLayout,
            @NonNull IndicatorView indicatorView, @NonNull LinearLayout contentLayout,
            @NonNull ShadowLinearLayout expressLayout, @NonNull ShadowLinearLayout helpLayout,
            @NonNull LinearLayout menuLayout, @NonNull LinearLayout noticeLayout,
            @NonNull ShadowLinearLayout shoppingLayout, @NonNull ShadowLinearLayout takeAwayLayout,
            @NonNull DtdNoticeView noticeView, @NonNull RecyclerView menuRecyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView headerTitle,
            @NonNull TextView menuTitle) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.bannerLayout = bannerLayout;
        this.indicatorView = indicatorView;
        this.contentLayout = contentLayout;
        this.expressLayout = expressLayout;
        this.helpLayout = helpLayout;
        this.menuLayout = menuLayout;
        this.noticeLayout = noticeLayout;
        this.shoppingLayout = shoppingLayout;
        this.takeAwayLayout = takeAwayLayout;
        this.noticeView = noticeView;
        this.menuRecyclerView = menuRecyclerView;
        this.refreshLayout = refreshLayout;
        this.headerTitle = headerTitle;
        this.menuTitle = menuTitle;
    }

    /**
     * Returns the root bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root unattached and without layout params from a
     * container.
     */
    @NonNull
    public static DtdActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static DtdActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false this returns the layout root itself, which is what bind needs; a
        // non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.dtd_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a LinearLayout and which contains all fifteen IDs below that
     * root.
     */
    @NonNull
    public static DtdActivityMainBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Every failed lookup breaks out here, leaving id set to the ID that was missing.
        missingId: {
            // Lookups run in alphabetical order of the ID names, not the field names. For example,
            // if both notice_view and bvp_banner are missing, bvp_banner is reported.
            id = R.id.bvp_banner;
            // The typed assignment checks the view's class, so a wrong class under this ID throws
            // ClassCastException rather than the missing-view error.
            BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.fl_banner;
            FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_express;
            ShadowLinearLayout expressLayout = ViewBindings.findChildViewById(rootView, id);
            if (expressLayout == null) {
                break missingId;
            }

            id = R.id.ll_help;
            ShadowLinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.ll_shopping;
            ShadowLinearLayout shoppingLayout = ViewBindings.findChildViewById(rootView, id);
            if (shoppingLayout == null) {
                break missingId;
            }

            id = R.id.ll_take_away;
            ShadowLinearLayout takeAwayLayout = ViewBindings.findChildViewById(rootView, id);
            if (takeAwayLayout == null) {
                break missingId;
            }

            id = R.id.notice_view;
            DtdNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }

            id = R.id.srl_main;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // The last lookup; passing it means all fifteen fields can be filled.
            id = R.id.tv_menu_title;
            TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            // Reached only when every view exists. The cast still throws ClassCastException if the
            // root is not a LinearLayout.
            return new DtdActivityMainBinding((LinearLayout) rootView, bannerView, bannerLayout,
                    indicatorView, contentLayout, expressLayout, helpLayout, menuLayout,
                    noticeLayout, shoppingLayout, takeAwayLayout, noticeView, menuRecyclerView,
                    refreshLayout, headerTitle, menuTitle);
        }
        // getResourceName gives the full package:type/entry name of the failed ID, for example one
        // ending in id/rv_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

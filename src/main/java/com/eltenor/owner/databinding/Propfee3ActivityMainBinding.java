/*
 * Inflates or wraps the fee main-screen layout and resolves six views by id: a BannerViewPager, an
 * inner LinearLayout, a MarqueeView, a SmartRefreshLayout, a TabLayout and a ViewPager2. The
 * inflate overloads delegate to bind, which looks the views up one after another and only calls
 * the private constructor once all six are found. Callers obtain the binding from inflate or bind
 * and then use getRoot for the screen's content view.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.marqueeview.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds typed references to the views of R.layout.propfee3_activity_main.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class Propfee3ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerViewPager banner;

    /**
     * A LinearLayout nested inside the root, separate from rootView even though both share the
     * same type.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A ViewPager2, not the older ViewPager used by the record layout's binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private Propfee3ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager banner, @NonNull LinearLayout contentLayout,
            @NonNull MarqueeView marqueeView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.marqueeView = marqueeView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Propfee3ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Propfee3ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater produce matching LayoutParams. Attaching manually
        // afterwards keeps the root, not the parent, as the value handed to bind, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.propfee3_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Propfee3ActivityMainBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Six lookups run in field order: banner, contentLayout, marqueeView, refreshLayout,
        // tabLayout, then viewPager. If both marqueeView and viewPager are missing, only
        // marqueeView is reported, and tabLayout and viewPager are never searched.
        missingId: {
            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The constructor arguments must keep the same order as its parameters. The root cast
            // runs last, so a non-LinearLayout root causes a ClassCastException only after all six
            // views are found.
            return new Propfee3ActivityMainBinding((LinearLayout) rootView, banner, contentLayout,
                    marqueeView, refreshLayout, tabLayout, viewPager);
        }
        // Resolves the failing id to its full name, such as one ending in id/tabLayout, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds meter_fee_activity_record, which holds a SmartTabLayout and a ViewPager under a
 * LinearLayout root. The inflate overloads create the views and call bind, which checks tabLayout
 * and then viewPager by id and constructs the binding only if both are there.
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
import androidx.viewpager.widget.ViewPager;

import com.eltenor.owner.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Holds typed references to the views of R.layout.meter_fee_activity_record.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class MeterFeeActivityRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private MeterFeeActivityRecordBinding(@NonNull LinearLayout rootView,
            @NonNull SmartTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeterFeeActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With nothing to attach to, the returned root is standalone and carries no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeterFeeActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the addView below does it instead and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.meter_fee_activity_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeterFeeActivityRecordBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // A break leaves id on the lookup that failed. With tabLayout present and viewPager
        // missing, the message names viewPager; with tabLayout missing, viewPager is not searched
        // for at all.
        missingId: {
            id = R.id.tabLayout;
            SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a LinearLayout.
            return new MeterFeeActivityRecordBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

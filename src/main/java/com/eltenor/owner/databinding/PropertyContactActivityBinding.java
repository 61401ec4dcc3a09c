/*
 * Wraps the inflated R.layout.property_contact_activity in a holder with typed references to its
 * LinearLayout root, a TextView, a TabLayout and a ViewPager2. Both inflate overloads end in bind,
 * which can also take a tree inflated elsewhere. bind looks up feedbackView, tabLayout and
 * viewPager in that order.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eltenor.owner.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of R.layout.property_contact_activity.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PropertyContactActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView feedbackView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private PropertyContactActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView feedbackView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.feedbackView = feedbackView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, not the parent that inflate may have added it to.
        return rootView;
    }

    @NonNull
    public static PropertyContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyContactActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create layout params that fit it. attachToRoot
        // stays false, and the addView below does any attaching, with parent required to be
        // non-null then.
        View root = inflater.inflate(R.layout.property_contact_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropertyContactActivityBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        missingId: {
            id = R.id.feedbackView;
            TextView feedbackView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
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

            // All three views were found. The LinearLayout cast runs last, so a missing view is
            // reported before a wrong root type would raise a ClassCastException.
            return new PropertyContactActivityBinding((LinearLayout) rootView, feedbackView,
                    tabLayout, viewPager);
        }
        // If tabLayout is absent, id equals R.id.tabLayout at the break and viewPager is never
        // looked up. The message then carries the resource name of tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

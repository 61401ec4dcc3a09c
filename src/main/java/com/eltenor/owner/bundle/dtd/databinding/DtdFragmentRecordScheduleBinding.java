/*
 * Wraps the schedule layout's views in one holder. Both inflate overloads end in bind, so every
 * instance passes the same ID lookup. bind can also wrap a view tree that already exists. The
 * holder keeps the root and the RecyclerView found under it, and getRoot returns that same root.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.bundle.dtd.R;

/**
 * Holds typed references to the views of R.layout.dtd_fragment_record_schedule.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdFragmentRecordScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSchedule;

    private DtdFragmentRecordScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSchedule) {
        this.rootView = rootView;
        this.rvSchedule = rvSchedule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdFragmentRecordScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdFragmentRecordScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false, so the parent only supplies layout params,
        // and then attaches by hand. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.dtd_fragment_record_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdFragmentRecordScheduleBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Success returns from inside this labeled block. A missing view breaks out of it to build
        // the error message.
        missingId: {
            id = R.id.rv_schedule;
            RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rvSchedule == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DtdFragmentRecordScheduleBinding((LinearLayout) rootView, rvSchedule);
        }
        // getResourceName gives the ID's full package:type/name, which identifies the view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects SearchCarPoolLayout's annotated fields to views found under a source view and forwards
 * taps on the reset view to onViewClicked. The constructor runs on the UI thread with the inflated
 * root, and each lookup fails if its id is missing or the view has the wrong type. unbind reverses
 * this once: it nulls the fields, detaches the reset listener and refuses a second call.
 */
package com.eltenor.owner.module.car.layout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class SearchCarPoolLayout_ViewBinding implements Unbinder {
    private SearchCarPoolLayout target;

    /**
     * The reset view is kept so that unbind can remove the listener set on it.
     */
    private View resetView;

    @UiThread
    public SearchCarPoolLayout_ViewBinding(final SearchCarPoolLayout target, View source) {
        this.target = target;

        View view;
        target.mCarNoEdit = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'mCarNoEdit'", EditText.class);
        target.mCarFrameEdit = Utils.findRequiredViewAsType(source, R.id.carFrame, "field 'mCarFrameEdit'", EditText.class);
        target.mCarFrameTextLengthText = Utils.findRequiredViewAsType(source, R.id.frameTextLength, "field 'mCarFrameTextLengthText'", TextView.class);
        target.mCarBrandEdit = Utils.findRequiredViewAsType(source, R.id.carBrand, "field 'mCarBrandEdit'", EditText.class);
        target.mCarColorEdit = Utils.findRequiredViewAsType(source, R.id.carColor, "field 'mCarColorEdit'", EditText.class);
        target.mCarSeriesEdit = Utils.findRequiredViewAsType(source, R.id.carSeries, "field 'mCarSeriesEdit'", EditText.class);
        target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
        resetView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on reset runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCarPoolLayout target = this.target;
        // target is nulled on the first call, so a second unbind throws IllegalStateException
        // instead of touching fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarNoEdit = null;
        target.mCarFrameEdit = null;
        target.mCarFrameTextLengthText = null;
        target.mCarBrandEdit = null;
        target.mCarColorEdit = null;
        target.mCarSeriesEdit = null;
        target.mConfirm = null;

        resetView.setOnClickListener(null);
        resetView = null;
    }
}

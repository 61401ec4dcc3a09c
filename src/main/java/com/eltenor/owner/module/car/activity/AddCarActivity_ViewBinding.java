/*
 * ButterKnife binder for AddCarActivity: the constructor looks up each view in source, casts it
 * into the activity's field, and wires the province label and the commit button to onViewClicked
 * through DebouncingOnClickListener. unbind reverses this once, clearing the fields and detaching
 * both listeners.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.plateedittext.PlateEditText;

public class AddCarActivity_ViewBinding implements Unbinder {
    private AddCarActivity target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View provinceView;
    private View commitView;

    @UiThread
    public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
        this.target = target;

        target.plate_num_auth = Utils.findRequiredViewAsType(source, R.id.plate_num_auth, "field 'plate_num_auth'", PlateEditText.class);
        // One lookup serves both the provinceTV field and its click handler.
        View view = Utils.findRequiredView(source, R.id.select_province, "field 'provinceTV' and method 'onViewClicked'");
        target.provinceTV = Utils.castView(view, R.id.select_province, "field 'provinceTV'", TextView.class);
        provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.plateNumET = Utils.findRequiredViewAsType(source, R.id.plate_num, "field 'plateNumET'", EditText.class);
        // The only optional lookup here, so a layout without keyboard_text leaves the field null
        // instead of failing.
        target.keyboard_text = Utils.findOptionalViewAsType(source, R.id.keyboard_text, "field 'keyboard_text'", RelativeLayout.class);
        target.plate_show = Utils.findRequiredViewAsType(source, R.id.plate_show, "field 'plate_show'", TextView.class);
        target.ll_carPlate = Utils.findRequiredViewAsType(source, R.id.ll_carPlate, "field 'll_carPlate'", LinearLayout.class);
        target.ll_KeyboardView = Utils.findRequiredViewAsType(source, R.id.ll_KeyboardView, "field 'll_KeyboardView'", LinearLayout.class);
        // The commit button gets a click handler but no field.
        view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarActivity target = this.target;
        // A second call throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plate_num_auth = null;
        target.provinceTV = null;
        target.plateNumET = null;
        target.keyboard_text = null;
        target.plate_show = null;
        target.ll_carPlate = null;
        target.ll_KeyboardView = null;

        // Listeners are removed so the views no longer call back into the activity.
        provinceView.setOnClickListener(null);
        provinceView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}

/*
 * Binds LikeCarActivity's view fields to the inflated layout and wires the add button to toAddCar.
 * The constructor looks up each required id and casts it, and fails if a view is missing or of the
 * wrong type. unbind clears those fields and the click listener, and throws if called a second
 * time. Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class LikeCarActivity_ViewBinding implements Unbinder {
    private LikeCarActivity target;
    /**
     * Kept so unbind can remove the click listener set in the constructor.
     */
    private View addCarView;

    @UiThread
    public LikeCarActivity_ViewBinding(final LikeCarActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.empty_tip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'empty_tip'", TextView.class);
        target.tv_loveCar_tips = Utils.findRequiredViewAsType(source, R.id.tv_loveCar_tips, "field 'tv_loveCar_tips'", TextView.class);
        target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
        target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
        // Looked up once as a plain View because it serves both the add_car_bt field and the
        // toAddCar click binding.
        View view = Utils.findRequiredView(source, R.id.add_car_bt, "field 'add_car_bt' and method 'toAddCar'");
        target.add_car_bt = Utils.castView(view, R.id.add_car_bt, "field 'add_car_bt'", TextView.class);
        addCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAddCar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind hit the exception above.
        this.target = null;

        target.mRecyclerView = null;
        target.empty_tip = null;
        target.tv_loveCar_tips = null;
        target.lay_net_err = null;
        target.tv_reload = null;
        target.add_car_bt = null;

        addCarView.setOnClickListener(null);
        addCarView = null;
    }
}

/*
 * Binds LockCarActivity's view fields from a source view by id and wires two click handlers,
 * add_car_bt to toAddCar and location_rl to onViewClicked, each through a debouncing listener. A
 * lookup fails, naming the field or method in its message, if a required view is absent or of the
 * wrong type. unbind reverses this work and may be called only once.
 */
package com.eltenor.owner.module.lockcar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class LockCarActivity_ViewBinding implements Unbinder {
  private LockCarActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewLocation;

  private View viewAddCar;

  @UiThread
  public LockCarActivity_ViewBinding(final LockCarActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lock_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_tip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'empty_tip'", LinearLayout.class);
    // add_car_bt is both a bound field and a click target, so it is found once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.add_car_bt, "field 'add_car_bt' and method 'toAddCar'");
    target.add_car_bt = Utils.castView(view, R.id.add_car_bt, "field 'add_car_bt'", Button.class);
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddCar();
      }
    });
    target.curr_parking = Utils.findRequiredViewAsType(source, R.id.curr_parking, "field 'curr_parking'", TextView.class);
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_rl, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockCarActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_tip = null;
    target.add_car_bt = null;
    target.curr_parking = null;
    target.lay_net_err = null;
    target.tv_reload = null;

    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}

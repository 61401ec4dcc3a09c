/*
 * Binds the detail activity's view fields to views found by id in the source view and routes
 * clicks on tipClose to onViewClicked through a debouncing listener. unbind reverses this: it
 * nulls each bound field, detaches the click listener and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class CarPoolDetailActivity_ViewBinding implements Unbinder {
  private CarPoolDetailActivity target;

  private View tipCloseView;

  @UiThread
  public CarPoolDetailActivity_ViewBinding(final CarPoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_pool_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.add_car = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'add_car'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mHintLinear = Utils.findRequiredViewAsType(source, R.id.layout_hint_linear, "field 'mHintLinear'", LinearLayout.class);
    target.mHintMessageText = Utils.findRequiredViewAsType(source, R.id.tipMessage, "field 'mHintMessageText'", TextView.class);
    target.mSearchCarPoolLayout = Utils.findRequiredViewAsType(source, R.id.searchCarPoolLayout, "field 'mSearchCarPoolLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tipClose, "method 'onViewClicked'");
    // The tipClose view is kept so unbind can remove its listener after the field bindings are
    // gone.
    tipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPoolDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.add_car = null;
    target.mRefreshLayout = null;
    target.mHintLinear = null;
    target.mHintMessageText = null;
    target.mSearchCarPoolLayout = null;

    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
  }
}

/*
 * Connects the activity's annotated fields to views in the given layout and routes clicks on the
 * search button and the three region rows to onViewClicked. The constructor looks each view up by
 * id and stops with an error if a required one is missing. unbind reverses the work: it nulls the
 * activity's fields and removes the listeners. Clickable views are also kept in this object so
 * their listeners can be removed later.
 */
package com.eltenor.owner.module.querycar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class ChoiceParkingActivity_ViewBinding implements Unbinder {
  private ChoiceParkingActivity target;

  /**
   * Keeps its own reference to each clickable view so unbind can remove the listener even after
   * the activity's field has been nulled.
   */
  private View seachParkingView;

  private View provinceLayoutView;

  private View cityLayoutView;

  private View areaLayoutView;

  @UiThread
  public ChoiceParkingActivity_ViewBinding(final ChoiceParkingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type; the string
    // only names the field in that error.
    target.mProvinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'mProvinceTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mParkingNameEt = Utils.findRequiredViewAsType(source, R.id.parking_name_et, "field 'mParkingNameEt'", EditText.class);
    // The search button is both a field and a click target, so it is found once and then cast,
    // sharing the same view for both uses.
    view = Utils.findRequiredView(source, R.id.seach_parking_tv, "field 'seachParkingTv' and method 'onViewClicked'");
    target.seachParkingTv = Utils.castView(view, R.id.seach_parking_tv, "field 'seachParkingTv'", TextView.class);
    seachParkingView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mParkingRv = Utils.findRequiredViewAsType(source, R.id.parking_rv, "field 'mParkingRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.province_layout, "method 'onViewClicked'");
    provinceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onViewClicked'");
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
    areaLayoutView = view;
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
    ChoiceParkingActivity target = this.target;
    // target is nulled first, so a second unbind call is refused with this exception instead of
    // working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceTv = null;
    target.mCityTv = null;
    target.mAreaTv = null;
    target.mParkingNameEt = null;
    target.seachParkingTv = null;
    target.mParkingRv = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    seachParkingView.setOnClickListener(null);
    seachParkingView = null;
    provinceLayoutView.setOnClickListener(null);
    provinceLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
  }
}

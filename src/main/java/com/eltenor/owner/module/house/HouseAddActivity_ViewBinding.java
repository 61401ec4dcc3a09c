/*
 * Connects HouseAddActivity to its layout. It finds each text view by id and stores it in the
 * activity's matching field. It routes clicks on the five pick rows and the commit button to the
 * single onViewClicked method, which tells them apart by view id. The clickable views are kept in
 * fields so unbind can detach their listeners and clear every reference, after which the binding
 * cannot be used again.
 */
package com.eltenor.owner.module.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class HouseAddActivity_ViewBinding implements Unbinder {
  private HouseAddActivity target;

  private View cityLayoutView;
  private View residentialLayoutView;
  private View buildingLayoutView;
  private View entranceLayoutView;
  private View roomNoLayoutView;
  private View commitView;

  @UiThread
  public HouseAddActivity_ViewBinding(HouseAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has the wrong type, so the layout must contain every one of these views.
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityText'", TextView.class);
    target.mResidentialText = Utils.findRequiredViewAsType(source, R.id.residential, "field 'mResidentialText'", TextView.class);
    target.mBuildingText = Utils.findRequiredViewAsType(source, R.id.building, "field 'mBuildingText'", TextView.class);
    target.mEntranceText = Utils.findRequiredViewAsType(source, R.id.entrance, "field 'mEntranceText'", TextView.class);
    target.mRoomNoText = Utils.findRequiredViewAsType(source, R.id.roomNo, "field 'mRoomNoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLayout, "method 'onViewClicked'");
    cityLayoutView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
    // double tap does not open a pick screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.residentialLayout, "method 'onViewClicked'");
    residentialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildingLayout, "method 'onViewClicked'");
    buildingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entranceLayout, "method 'onViewClicked'");
    entranceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomNoLayout, "method 'onViewClicked'");
    roomNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseAddActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityText = null;
    target.mResidentialText = null;
    target.mBuildingText = null;
    target.mEntranceText = null;
    target.mRoomNoText = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    residentialLayoutView.setOnClickListener(null);
    residentialLayoutView = null;
    buildingLayoutView.setOnClickListener(null);
    buildingLayoutView = null;
    entranceLayoutView.setOnClickListener(null);
    entranceLayoutView = null;
    roomNoLayoutView.setOnClickListener(null);
    roomNoLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

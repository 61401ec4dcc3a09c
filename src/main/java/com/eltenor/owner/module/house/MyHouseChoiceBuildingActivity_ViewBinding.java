/*
 * Connects MyHouseChoiceBuildingActivity to its layout. It stores the filter box, right_tv and the
 * list by id in the activity's fields, and sends right_tv clicks to onViewClicked. unbind removes
 * that click listener and clears the fields, and throws if called a second time.
 */
package com.eltenor.owner.module.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.ClearEditText;

public class MyHouseChoiceBuildingActivity_ViewBinding implements Unbinder {
  private MyHouseChoiceBuildingActivity target;

  private View rightTvView;

  @UiThread
  public MyHouseChoiceBuildingActivity_ViewBinding(MyHouseChoiceBuildingActivity target, View source) {
    this.target = target;

    View view;
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    // right_tv is looked up once and serves both as the mRightTv field and as the click target.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener filters out quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBuildingRv = Utils.findRequiredViewAsType(source, R.id.building_rv, "field 'mBuildingRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseChoiceBuildingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.mRightTv = null;
    target.mBuildingRv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}

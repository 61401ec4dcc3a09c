/*
 * Finds the entrance screen's filter field, right_tv button and list in the given root view and
 * stores them in the activity's fields, sending right_tv taps to onViewClicked. unbind clears
 * those fields and the listener.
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

public class MyHouseChoiceEntranceActivity_ViewBinding implements Unbinder {
  private MyHouseChoiceEntranceActivity target;

  private View rightTvView;

  @UiThread
  public MyHouseChoiceEntranceActivity_ViewBinding(final MyHouseChoiceEntranceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, naming the field, when the id is absent or the view
    // has the wrong type.
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // Kept so that unbind can detach the click listener from this view.
    rightTvView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEntranceNoRv = Utils.findRequiredViewAsType(source, R.id.building_rv, "field 'mEntranceNoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseChoiceEntranceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.mRightTv = null;
    target.mEntranceNoRv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}

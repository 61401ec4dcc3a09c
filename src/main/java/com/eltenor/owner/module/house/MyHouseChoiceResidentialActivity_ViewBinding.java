/*
 * Finds the residential screen's filter field, empty tip, list and right_tv button in the given
 * root view and stores them in the activity's fields, sending right_tv taps to onViewClicked.
 * unbind nulls those fields and removes the listener.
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

public class MyHouseChoiceResidentialActivity_ViewBinding implements Unbinder {
  private MyHouseChoiceResidentialActivity target;

  private View rightTvView;

  @UiThread
  public MyHouseChoiceResidentialActivity_ViewBinding(final MyHouseChoiceResidentialActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    // Each required lookup fails at bind time, naming the field, when the id is missing from the
    // layout or the view has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'text'", TextView.class);
    target.mResidentialRv = Utils.findRequiredViewAsType(source, R.id.residential_rv, "field 'mResidentialRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // Kept so that unbind can remove the click listener from this exact view.
    rightTvView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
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
    MyHouseChoiceResidentialActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterEdit = null;
    target.text = null;
    target.mResidentialRv = null;
    target.mRightTv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}

/*
 * Connects AddCarPoolActivity's annotated fields and commit click to the views inside source, and
 * undoes that on unbind. The constructor looks up each view by id, failing if any is absent or of
 * the wrong type, and routes bt_commit clicks to onCommitClicked; unbind clears the same
 * references.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class AddCarPoolActivity_ViewBinding implements Unbinder {
  private AddCarPoolActivity target;

  private View commitView;

  @UiThread
  public AddCarPoolActivity_ViewBinding(final AddCarPoolActivity target, View source) {
    this.target = target;

    View view;
    target.mCarNoEdit = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'mCarNoEdit'", EditText.class);
    target.mCarFrameEdit = Utils.findRequiredViewAsType(source, R.id.carFrame, "field 'mCarFrameEdit'", EditText.class);
    target.mCarFrameTextLengthText = Utils.findRequiredViewAsType(source, R.id.frameTextLength, "field 'mCarFrameTextLengthText'", TextView.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemarkEdit'", EditText.class);
    target.mCarBrandEdit = Utils.findRequiredViewAsType(source, R.id.carBrand, "field 'mCarBrandEdit'", EditText.class);
    target.mCarSeriesEdit = Utils.findRequiredViewAsType(source, R.id.carSeries, "field 'mCarSeriesEdit'", EditText.class);
    target.mCarColorEdit = Utils.findRequiredViewAsType(source, R.id.carColor, "field 'mCarColorEdit'", EditText.class);
    target.mCarPriceEdit = Utils.findRequiredViewAsType(source, R.id.carPrice, "field 'mCarPriceEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onCommitClicked'");
    commitView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one, which limits duplicate submissions from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarPoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes makes a second unbind fail at the check above
    // instead of writing into a released activity.
    this.target = null;

    target.mCarNoEdit = null;
    target.mCarFrameEdit = null;
    target.mCarFrameTextLengthText = null;
    target.mRemarkEdit = null;
    target.mCarBrandEdit = null;
    target.mCarSeriesEdit = null;
    target.mCarColorEdit = null;
    target.mCarPriceEdit = null;

    // Removing the listener drops the button's reference to the anonymous class and, through it,
    // to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

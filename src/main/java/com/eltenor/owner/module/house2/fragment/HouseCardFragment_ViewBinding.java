/*
 * Connects HouseCardFragment's annotated fields and its onViewClicked handler to the views of its
 * inflated layout, and undoes that in unbind. The constructor looks up each id in the source view
 * and assigns the typed fields on the target. It gives the four clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps its own references to those
 * four views, so unbind can remove the listeners after the fragment's fields are cleared.
 */
package com.eltenor.owner.module.house2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class HouseCardFragment_ViewBinding implements Unbinder {
  private HouseCardFragment target;

  private View deleteView;

  private View callRecordView;

  private View applyForRecordView;

  private View passwordView;

  @UiThread
  public HouseCardFragment_ViewBinding(final HouseCardFragment target, View source) {
    this.target = target;

    View view;
    target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.mUnitNameText = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'mUnitNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRoomNameText = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'mRoomNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyForRecord, "field 'applyForRecordLayout' and method 'onViewClicked'");
    target.applyForRecordLayout = Utils.castView(view, R.id.applyForRecord, "field 'applyForRecordLayout'", LinearLayout.class);
    applyForRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.callRecord, "method 'onViewClicked'");
    callRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "method 'onViewClicked'");
    passwordView = view;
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
    HouseCardFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails at
    // once instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mUnitNameText = null;
    target.mDelete = null;
    target.mRoomNameText = null;
    target.applyForRecordLayout = null;

    // Removing the listeners stops later clicks on these views from reaching onViewClicked once
    // the fields are cleared.
    deleteView.setOnClickListener(null);
    deleteView = null;
    applyForRecordView.setOnClickListener(null);
    applyForRecordView = null;
    callRecordView.setOnClickListener(null);
    callRecordView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}

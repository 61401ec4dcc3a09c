/*
 * Finds each layout view under the source view and stores it in the activity's matching field. It
 * sends clicks on the call, image, accept and refuse buttons to the activity's single
 * onViewClicked, which switches on the view id. unbind reverses this: it nulls every field and
 * removes the four click listeners. Binding and unbinding therefore happen once each, in that
 * order.
 */
package com.eltenor.owner.module.visitor.activity;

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
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VisitorReservationItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private VisitorReservationItemDetailActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View callButtonView;

  private View selectImageButtonView;

  private View acceptButtonView;

  private View refuseButtonView;

  @UiThread
  public VisitorReservationItemDetailActivity_ViewBinding(final VisitorReservationItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    // The quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tvPersonCount, "field 'tvPersonCount'", TextView.class);
    // The state label is used only as a plain View, so no cast is needed.
    target.vStateLabel = Utils.findRequiredView(source, R.id.vStateLabel, "field 'vStateLabel'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTime, "field 'tvSubscribeTime'", TextView.class);
    target.tvPunitName = Utils.findRequiredViewAsType(source, R.id.tvPunitName, "field 'tvPunitName'", TextView.class);
    target.llCarPlate = Utils.findRequiredViewAsType(source, R.id.llCarPlate, "field 'llCarPlate'", LinearLayout.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tvCarPlate, "field 'tvCarPlate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The description also names onViewClicked because this view backs both a field and a click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", ImageView.class);
    callButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so the button cannot
    // fire twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectImage, "field 'btnSelectImage' and method 'onViewClicked'");
    target.btnSelectImage = Utils.castView(view, R.id.btnSelectImage, "field 'btnSelectImage'", TextView.class);
    selectImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btnRefuse, "field 'btnRefuse'", TextView.class);
    refuseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorReservationItemDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be released even while the fields below are
    // being cleared.
    this.target = null;

    // After this point every view field is null. Activity code that touches views, such as
    // presenter callbacks, must not run after unbind.
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvPersonCount = null;
    target.vStateLabel = null;
    target.tvState = null;
    target.tvSubscribeTime = null;
    target.tvPunitName = null;
    target.llCarPlate = null;
    target.tvCarPlate = null;
    target.tvTime = null;
    target.btnCall = null;
    target.btnSelectImage = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llOperation = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.llContainer = null;
    target.progressMain = null;

    // Removing listeners stops the views from holding a path back to the activity's onViewClicked.
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    selectImageButtonView.setOnClickListener(null);
    selectImageButtonView = null;
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    refuseButtonView.setOnClickListener(null);
    refuseButtonView = null;
  }
}

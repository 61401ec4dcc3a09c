/*
 * Binds MemberCheckItemDetailActivity's annotated view fields from a source view and sends clicks
 * on four of them to onViewClicked. The constructor finds each required view by id, casting where
 * a type is given, and stores the four clickable views so unbind can detach their listeners.
 * unbind nulls every bound field on the activity and removes those listeners. A second call to
 * unbind throws.
 */
package com.eltenor.owner.module.memberCheck.activity;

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

public class MemberCheckItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private MemberCheckItemDetailActivity target;

  /**
   * This field and the three after it each keep one clickable view from the constructor so that
   * unbind can remove its listener.
   */
  private View view2131296502;

  private View view2131296501;

  private View view2131296513;

  private View view2131296595;

  @UiThread
  public MemberCheckItemDetailActivity_ViewBinding(final MemberCheckItemDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field description, when the id is missing or
    // the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // vStateLabel is a plain View, so it is looked up without a cast.
    target.vStateLabel = Utils.findRequiredView(source, R.id.vStateLabel, "field 'vStateLabel'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvPunitName = Utils.findRequiredViewAsType(source, R.id.tvPunitName, "field 'tvPunitName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Clickable views are found once, cast for the activity field, and then kept in a binding
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", ImageView.class);
    view2131296513 = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked. All
    // four clickable views use the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    // Same pattern for btnAccept: find the view, cast it, keep it for unbind and attach the
    // debounced click.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnRefuse is bound the same way and also goes to onViewClicked, which tells the buttons
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btnRefuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btnRefuse, "field 'btnRefuse'", TextView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContainer is a whole row but is bound as clickable like the buttons.
    view = Utils.findRequiredView(source, R.id.llContainer, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = Utils.castView(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCheckItemDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tvType = null;
    target.vStateLabel = null;
    target.tvState = null;
    target.tvHouseName = null;
    target.tvPunitName = null;
    target.tvTime = null;
    target.btnCall = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llOperation = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.llContainer = null;
    target.progressMain = null;

    // The listeners are removed because each anonymous listener holds the activity through target.
    // Clearing the stored views releases them too.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}

/*
 * Binds the detail activity's fields to views in the inflated layout and routes clicks on the call
 * and detail buttons to onViewClicked. The constructor looks up each id in the source view and
 * throws if a required view is missing or has the wrong type. unbind nulls every field and
 * detaches the two click listeners. The two saved view references exist so unbind can still reach
 * those buttons after the target's fields are cleared.
 */
package com.eltenor.owner.module.memberReg.activity;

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

public class MemberRegItemDetailActivity_ViewBinding implements Unbinder {
  private MemberRegItemDetailActivity target;

  /**
   * Kept apart from target.btnCall because unbind nulls the target's fields before removing this
   * listener.
   */
  private View btnCallView;

  private View btnDetailView;

  @UiThread
  public MemberRegItemDetailActivity_ViewBinding(final MemberRegItemDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that receives both a field and a click listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // vStateLabel, btnCancel and btnRemindCheck are stored as plain View, so no type cast is
    // checked for them.
    target.vStateLabel = Utils.findRequiredView(source, R.id.vStateLabel, "field 'vStateLabel'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvPunitName = Utils.findRequiredViewAsType(source, R.id.tvPunitName, "field 'tvPunitName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it. The description names
    // both the field and the method so an error message can point at either.
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", ImageView.class);
    btnCallView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, then forwards the view to onViewClicked, which tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    // Stored as a plain View, matching the field's declared type, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = view;
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnDetailText = Utils.findRequiredViewAsType(source, R.id.btnDetailText, "field 'btnDetailText'", TextView.class);
    target.btnDetailImage = Utils.findRequiredViewAsType(source, R.id.btnDetailImage, "field 'btnDetailImage'", ImageView.class);
    target.btnCancel = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnRemindCheck = Utils.findRequiredView(source, R.id.btnRemindCheck, "field 'btnRemindCheck'");
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRegItemDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.btnDetail = null;
    target.btnDetailText = null;
    target.btnDetailImage = null;
    target.btnCancel = null;
    target.btnRemindCheck = null;
    target.llContainer = null;
    target.progressMain = null;

    // Listeners are detached through the saved views because the target's button fields were
    // already set to null above.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}

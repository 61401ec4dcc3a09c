/*
 * Binds VisitorReservationCheckActivity's views from a source view and wires the five rows named
 * in its @OnClick list to onViewClicked. The constructor resolves every view by id, fills the
 * activity's annotated fields and attaches one debouncing listener per click source. unbind clears
 * those fields, detaches the listeners and can run only once.
 */
package com.eltenor.owner.module.visitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.SwitchView;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VisitorReservationCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. Its null state is the guard checked at the start of unbind.
   */
  private VisitorReservationCheckActivity target;

  /**
   * This and the four View fields below hold only click sources, kept so unbind can detach their
   * listeners.
   */
  private View llUseCountView;

  private View llBeginTimeView;

  private View llExpireTimeView;

  private View llChannelView;

  private View commitView;

  @UiThread
  public VisitorReservationCheckActivity_ViewBinding(VisitorReservationCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type fails here at bind time, and the quoted description names
    // the field involved.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
    // llUseCount is both a field and a click source, so a single lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.llUseCount, "field 'llUseCount' and method 'onViewClicked'");
    target.llUseCount = Utils.castView(view, R.id.llUseCount, "field 'llUseCount'", LinearLayout.class);
    llUseCountView = view;
    // Each listener forwards the tapped view, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
    target.ivUseCountLabel = Utils.findRequiredViewAsType(source, R.id.ivUseCountLabel, "field 'ivUseCountLabel'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.llOutConfirm = Utils.findRequiredViewAsType(source, R.id.llOutConfirm, "field 'llOutConfirm'", LinearLayout.class);
    target.switchOutConfirm = Utils.findRequiredViewAsType(source, R.id.outConfirm, "field 'switchOutConfirm'", SwitchView.class);
    // The begin and expire rows are click-only. The activity reads their text through tvBeginTime
    // and tvExpireTime instead.
    view = Utils.findRequiredView(source, R.id.llBeginTime, "method 'onViewClicked'");
    llBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExpireTime, "method 'onViewClicked'");
    llExpireTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChannel, "method 'onViewClicked'");
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The commit button triggers validation and submission in onViewClicked.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorReservationCheckActivity target = this.target;
    // The field is nulled before anything else, so a second call throws instead of clearing an
    // already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.progressMain = null;
    target.tvBeginTime = null;
    target.tvExpireTime = null;
    target.llUseCount = null;
    target.tvUseCount = null;
    target.ivUseCountLabel = null;
    target.tvChannel = null;
    target.etRemark = null;
    target.llOutConfirm = null;
    target.switchOutConfirm = null;

    // Detaching each listener removes its reference to the activity before the view references are
    // dropped.
    llUseCountView.setOnClickListener(null);
    llUseCountView = null;
    llBeginTimeView.setOnClickListener(null);
    llBeginTimeView = null;
    llExpireTimeView.setOnClickListener(null);
    llExpireTimeView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

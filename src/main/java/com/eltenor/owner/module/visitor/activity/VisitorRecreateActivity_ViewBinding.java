/*
 * Binds the views of a VisitorRecreateActivity from a source view and routes taps on four of them
 * to the activity's onViewClicked. The constructor does all lookups and listener wiring at once.
 * The binding keeps its own references to the click-source views so that unbind can detach their
 * listeners. unbind then clears the activity's fields and can run only once per binding.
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

public class VisitorRecreateActivity_ViewBinding implements Unbinder {
  /**
   * Live target while bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private VisitorRecreateActivity target;

  /**
   * This and the three View fields below exist only so unbind can remove the click listeners. The
   * activity never sees them.
   */
  private View llUseCountView;

  private View llExpireTimeView;

  private View llChannelView;

  private View commitView;

  @UiThread
  public VisitorRecreateActivity_ViewBinding(VisitorRecreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // a different type, so a layout change surfaces here at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
    // llUseCount is both an activity field and a click source. It is looked up once as a plain
    // View and then cast, so a single lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.llUseCount, "field 'llUseCount' and method 'onViewClicked'");
    target.llUseCount = Utils.castView(view, R.id.llUseCount, "field 'llUseCount'", LinearLayout.class);
    llUseCountView = view;
    // The debouncing listener drops rapid repeat taps before doClick forwards the tapped view, so
    // onViewClicked can switch on its id.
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
    // llExpireTime is bound only for clicks. No activity field receives it.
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
    VisitorRecreateActivity target = this.target;
    // Reading the target into a local and nulling the field first means a repeated call fails fast
    // instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.progressMain = null;
    target.tvExpireTime = null;
    target.llUseCount = null;
    target.tvUseCount = null;
    target.ivUseCountLabel = null;
    target.tvChannel = null;
    target.etRemark = null;
    target.llOutConfirm = null;
    target.switchOutConfirm = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Nulling the
    // view fields then releases the views themselves.
    llUseCountView.setOnClickListener(null);
    llUseCountView = null;
    llExpireTimeView.setOnClickListener(null);
    llExpireTimeView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

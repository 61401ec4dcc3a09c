/*
 * Binds House2MemberSortActivity's list, tip text and tip container from a source view, and routes
 * taps on the tip-close view to onViewClicked. unbind clears those fields and the listener. A
 * missing id throws during binding, and a second unbind throws IllegalStateException.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class House2MemberSortActivity_ViewBinding implements Unbinder {
  private House2MemberSortActivity target;

  private View tipCloseView;

  @UiThread
  public House2MemberSortActivity_ViewBinding(final House2MemberSortActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTipMessageText = Utils.findRequiredViewAsType(source, R.id.tipMessage, "field 'mTipMessageText'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.layout_hint_linear, "field 'mTipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tipClose, "method 'onViewClicked'");
    tipCloseView = view;
    // The no-argument onViewClicked is called, so the clicked view is not passed on. The debounced
    // listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    House2MemberSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail straight away.
    this.target = null;

    target.mRecyclerView = null;
    target.mTipMessageText = null;
    target.mTipLayout = null;

    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
  }
}

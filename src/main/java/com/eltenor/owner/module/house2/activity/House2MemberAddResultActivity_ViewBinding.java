/*
 * Sends clicks on the confirm view of House2MemberAddResultActivity to its onViewClicked method
 * through a debouncing listener, and unbind detaches it.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class House2MemberAddResultActivity_ViewBinding implements Unbinder {
  private House2MemberAddResultActivity target;

  private View confirmView;

  @UiThread
  public House2MemberAddResultActivity_ViewBinding(final House2MemberAddResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing confirm view makes this lookup fail, so binding stops at once.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    House2MemberAddResultActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

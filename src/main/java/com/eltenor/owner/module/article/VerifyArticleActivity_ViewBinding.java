/*
 * Wires VerifyArticleActivity's fields and clicks to the views of its layout and undoes this on
 * unbind. The constructor looks up each required view and casts the ones stored in fields to
 * TextView. Clicks on pass, not-pass and commit are routed to onViewClicked through ButterKnife's
 * debouncing listener. The three clickable views are kept here so unbind can clear their
 * listeners.
 */
package com.eltenor.owner.module.article;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class VerifyArticleActivity_ViewBinding implements Unbinder {
  private VerifyArticleActivity target;

  private View passView;

  private View doNotPassView;

  private View commitView;

  @UiThread
  public VerifyArticleActivity_ViewBinding(final VerifyArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is missing from source,
    // so a layout change fails at bind time.
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pass, "field 'bt_pass' and method 'onViewClicked'");
    target.bt_pass = Utils.castView(view, R.id.bt_pass, "field 'bt_pass'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_donotpass, "field 'bt_donotpass' and method 'onViewClicked'");
    target.bt_donotpass = Utils.castView(view, R.id.bt_donotpass, "field 'bt_donotpass'", TextView.class);
    doNotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyArticleActivity target = this.target;
    // Unbinding twice throws; target is cleared first, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_desc = null;
    target.bt_pass = null;
    target.bt_donotpass = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    passView.setOnClickListener(null);
    passView = null;
    doNotPassView.setOnClickListener(null);
    doNotPassView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

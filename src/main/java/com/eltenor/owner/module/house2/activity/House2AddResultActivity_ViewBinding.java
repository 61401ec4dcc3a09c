/*
 * Binds House2AddResultActivity's image, status, message and confirm views from a layout root and
 * routes confirm clicks to onViewClicked. unbind clears all four fields, detaches the listener,
 * and may run only once.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class House2AddResultActivity_ViewBinding implements Unbinder {
  private House2AddResultActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the confirm view.
   */
  private View confirmView;

  @UiThread
  public House2AddResultActivity_ViewBinding(House2AddResultActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageText'", TextView.class);
    // The confirm view is looked up once and serves both as the mConfirmText field, cast to
    // TextView, and as the click target.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirmText' and method 'onViewClicked'");
    target.mConfirmText = Utils.castView(view, R.id.confirm, "field 'mConfirmText'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    House2AddResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mStatusText = null;
    target.mMessageText = null;
    target.mConfirmText = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

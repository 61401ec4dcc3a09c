/*
 * Looks up each of the six views the holder needs in the inflated dialog layout by id, casts it to
 * the declared widget type and stores it on the holder; unbind later clears those references. The
 * constructor must run first, and unbind may run only once per binding, because a second call
 * finds the target already cleared and throws.
 */
package com.eltenor.owner.module.arrears;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class ArrearsDialog$ContainerViewHolder_ViewBinding implements Unbinder {
  private ArrearsDialog.ContainerViewHolder target;

  @UiThread
  public ArrearsDialog$ContainerViewHolder_ViewBinding(ArrearsDialog.ContainerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout,
    // so a layout change breaks at binding time rather than at first use.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsDialog.ContainerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvInfo = null;
    target.tvConfirm = null;
    target.ivClose = null;
  }
}

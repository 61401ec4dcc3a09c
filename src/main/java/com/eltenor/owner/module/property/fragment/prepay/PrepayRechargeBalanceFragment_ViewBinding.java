/*
 * Looks up the card, money and label views in the inflated root and assigns them to the fragment's
 * fields. A required view that is missing, or the wrong type, fails with an error naming the
 * field. unbind nulls those fields and drops the target reference.
 */
package com.eltenor.owner.module.property.fragment.prepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class PrepayRechargeBalanceFragment_ViewBinding implements Unbinder {
  private PrepayRechargeBalanceFragment target;

  @UiThread
  public PrepayRechargeBalanceFragment_ViewBinding(PrepayRechargeBalanceFragment target,
      View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepayRechargeBalanceFragment target = this.target;
    // A second unbind call throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.tvMoney = null;
    target.tvLabel = null;
  }
}

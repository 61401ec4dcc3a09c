/*
 * Assigns the fragment's card and room-name view fields from the inflated root, failing with a
 * named-field error if a required view is absent. unbind clears both fields and the target.
 */
package com.eltenor.owner.module.property.fragment.prepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class PrepayRoomCardFragment_ViewBinding implements Unbinder {
  private PrepayRoomCardFragment target;

  @UiThread
  public PrepayRoomCardFragment_ViewBinding(PrepayRoomCardFragment target, View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepayRoomCardFragment target = this.target;
    // Unbinding twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.tvRoomName = null;
  }
}

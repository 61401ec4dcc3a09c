/*
 * Sets the floor dialog holder's four view fields from the inflated dialog view and clears them on
 * unbind. The constructor runs when ButterKnife.bind is called from the holder's constructor.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class DoorChannelFloorListActivity$FloorDialogViewHolder_ViewBinding implements Unbinder {
  private DoorChannelFloorListActivity.FloorDialogViewHolder target;

  @UiThread
  public DoorChannelFloorListActivity$FloorDialogViewHolder_ViewBinding(DoorChannelFloorListActivity.FloorDialogViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the dialog
    // layout must contain all four ids.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorChannelFloorListActivity.FloorDialogViewHolder target = this.target;
    // A second unbind throws; target is cleared first so that any later call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.title = null;
    target.ok = null;
    target.etFloor = null;
  }
}

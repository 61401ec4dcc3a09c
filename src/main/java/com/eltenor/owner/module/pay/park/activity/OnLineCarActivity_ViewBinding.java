/*
 * Connects an OnLineCarActivity to its layout. The constructor looks up two labels and two tab
 * layouts by id and stores them in the activity's fields. It gives the tabs click listeners that
 * forward to onViewClicked. unbind clears the fields and detaches the listeners.
 */
package com.eltenor.owner.module.pay.park.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class OnLineCarActivity_ViewBinding implements Unbinder {
  private OnLineCarActivity target;

  /**
   * Kept, like tabDoorView, so unbind can remove the listener set on this view.
   */
  private View tabAuthView;

  private View tabDoorView;

  @UiThread
  public OnLineCarActivity_ViewBinding(final OnLineCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so a layout mismatch fails here at binding time.
    target.temporaryBut = Utils.findRequiredViewAsType(source, R.id.text_auth_record, "field 'temporaryBut'", TextView.class);
    target.monthBut = Utils.findRequiredViewAsType(source, R.id.text_door_record, "field 'monthBut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_auth_record, "field 'mTabAuth' and method 'onViewClicked'");
    target.mTabAuth = Utils.castView(view, R.id.tab_auth_record, "field 'mTabAuth'", LinearLayout.class);
    tabAuthView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_door_record, "field 'mTabDoor' and method 'onViewClicked'");
    target.mTabDoor = Utils.castView(view, R.id.tab_door_record, "field 'mTabDoor'", LinearLayout.class);
    tabDoorView = view;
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
    OnLineCarActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temporaryBut = null;
    target.monthBut = null;
    target.mTabAuth = null;
    target.mTabDoor = null;

    tabAuthView.setOnClickListener(null);
    tabAuthView = null;
    tabDoorView.setOnClickListener(null);
    tabDoorView = null;
  }
}

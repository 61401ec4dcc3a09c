/*
 * Binds a PFRecordActivity to its layout. The constructor finds each annotated view by id and
 * casts it to its field type. It keeps a reference to each of the seven clickable views (four
 * period buttons, right_bt and the two tabs) and gives it a listener that forwards to
 * onViewClicked. unbind nulls all sixteen activity fields, then detaches and drops the seven
 * listener references. A second call to unbind throws.
 */
package com.eltenor.owner.module.pay.park.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class PFRecordActivity_ViewBinding implements Unbinder {
  private PFRecordActivity target;

  /**
   * This field and the six below keep the clickable views, so unbind can still remove their
   * listeners after clearing the activity's fields.
   */
  private View seekOneMonthView;

  private View seekThreeMonthView;

  private View seekSixMonthView;

  private View seekTwelveMonthsView;

  private View rightBtView;

  private View tabAuthView;

  private View tabDoorView;

  @UiThread
  public PFRecordActivity_ViewBinding(final PFRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested class. A layout missing any of these ids therefore fails here, not later with a
    // null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", TextView.class);
    target.seek_ll_one = Utils.findRequiredViewAsType(source, R.id.seek_ll_one, "field 'seek_ll_one'", LinearLayout.class);
    target.seek_ll_two = Utils.findRequiredViewAsType(source, R.id.seek_ll_two, "field 'seek_ll_two'", LinearLayout.class);
    // Each clickable view is found once, cast into the activity field, kept in the local
    // reference, and then given a listener. The description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.seek_one_month, "field 'seek_one_month' and method 'onViewClicked'");
    target.seek_one_month = Utils.castView(view, R.id.seek_one_month, "field 'seek_one_month'", TextView.class);
    seekOneMonthView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, so one tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_three_month, "field 'seek_three_month' and method 'onViewClicked'");
    target.seek_three_month = Utils.castView(view, R.id.seek_three_month, "field 'seek_three_month'", TextView.class);
    seekThreeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_six_month, "field 'seek_six_month' and method 'onViewClicked'");
    target.seek_six_month = Utils.castView(view, R.id.seek_six_month, "field 'seek_six_month'", TextView.class);
    seekSixMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_twelve_months, "field 'seek_twelve_months' and method 'onViewClicked'");
    target.seek_twelve_months = Utils.castView(view, R.id.seek_twelve_months, "field 'seek_twelve_months'", TextView.class);
    seekTwelveMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_bt, "field 'right_bt' and method 'onViewClicked'");
    target.right_bt = Utils.castView(view, R.id.right_bt, "field 'right_bt'", Button.class);
    rightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_show is declared as a plain View, so it is stored without a cast.
    target.view_show = Utils.findRequiredView(source, R.id.view_show, "field 'view_show'");
    target.text_auth_record = Utils.findRequiredViewAsType(source, R.id.text_auth_record, "field 'text_auth_record'", TextView.class);
    target.text_door_record = Utils.findRequiredViewAsType(source, R.id.text_door_record, "field 'text_door_record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_auth_record, "field 'mTabAuth' and method 'onViewClicked'");
    target.mTabAuth = Utils.castView(view, R.id.tab_auth_record, "field 'mTabAuth'", LinearLayout.class);
    tabAuthView = view;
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
    // These two get no listener here; tv_reload gets its click handler in initViews instead.
    target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the rest of the method can still
    // reach the activity.
    PFRecordActivity target = this.target;
    // Thrown on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields removes its references to the layout's views.
    target.mRecyclerView = null;
    target.no_data_view = null;
    target.seek_ll_one = null;
    target.seek_ll_two = null;
    target.seek_one_month = null;
    target.seek_three_month = null;
    target.seek_six_month = null;
    target.seek_twelve_months = null;
    target.right_bt = null;
    target.view_show = null;
    target.text_auth_record = null;
    target.text_door_record = null;
    target.mTabAuth = null;
    target.mTabDoor = null;
    target.lay_net_err = null;
    target.tv_reload = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    seekOneMonthView.setOnClickListener(null);
    seekOneMonthView = null;
    seekThreeMonthView.setOnClickListener(null);
    seekThreeMonthView = null;
    seekSixMonthView.setOnClickListener(null);
    seekSixMonthView = null;
    seekTwelveMonthsView.setOnClickListener(null);
    seekTwelveMonthsView = null;
    rightBtView.setOnClickListener(null);
    rightBtView = null;
    tabAuthView.setOnClickListener(null);
    tabAuthView = null;
    tabDoorView.setOnClickListener(null);
    tabDoorView = null;
  }
}

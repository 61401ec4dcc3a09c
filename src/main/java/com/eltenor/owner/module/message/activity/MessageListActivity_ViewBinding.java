/*
 * Connects MessageListActivity's annotated fields and click handler to views under a given root:
 * the constructor looks up each required view by id, stores it on the target, and attaches a
 * debouncing listener that forwards llAllCheck, btnSetRead and btnDelete clicks to onViewClicked.
 * unbind reverses this by clearing the fields and listeners; it works once per binding and throws
 * on a second call.
 */
package com.eltenor.owner.module.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View llAllCheckView;

  private View btnSetReadView;

  private View btnDeleteView;

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing from the layout or, for typed ones, holds
    // another class, so layout and fields must stay in step; the string names the member in that
    // error.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srlMain, "field 'srlMain'", SmartRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.rlFooter = Utils.findRequiredView(source, R.id.rlFooter, "field 'rlFooter'");
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.ivAllCheck, "field 'ivAllCheck'", ImageView.class);
    target.tvAllCheck = Utils.findRequiredViewAsType(source, R.id.tvAllCheck, "field 'tvAllCheck'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llAllCheck, "method 'onViewClicked'");
    llAllCheckView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on delete
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetRead, "method 'onViewClicked'");
    btnSetReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    btnDeleteView = view;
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
    MessageListActivity target = this.target;
    // Nulling target first makes a second unbind fail instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvMain = null;
    target.rlFooter = null;
    target.ivAllCheck = null;
    target.tvAllCheck = null;

    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;
    btnSetReadView.setOnClickListener(null);
    btnSetReadView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}

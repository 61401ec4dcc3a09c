/*
 * Fills JobFeeDetailsActivity's four ButterKnife fields, one list and three text views, from a
 * root view, and sets them back to null on unbind. Each lookup throws if its id is missing or has
 * the wrong view type, and names the field in the message.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class JobFeeDetailsActivity_ViewBinding implements Unbinder {
  private JobFeeDetailsActivity target;

  @UiThread
  public JobFeeDetailsActivity_ViewBinding(JobFeeDetailsActivity target, View source) {
    this.target = target;

    target.jobfee_rec = Utils.findRequiredViewAsType(source, R.id.jobfee_rec, "field 'jobfee_rec'", RecyclerView.class);
    target.jobNo = Utils.findRequiredViewAsType(source, R.id.jobNo, "field 'jobNo'", TextView.class);
    target.submitdate = Utils.findRequiredViewAsType(source, R.id.submitdate, "field 'submitdate'", TextView.class);
    target.totalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFeeDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobfee_rec = null;
    target.jobNo = null;
    target.submitdate = null;
    target.totalmoney = null;
  }
}

/*
 * Connects MemberEditActivity's annotated view fields to views in a layout, and routes clicks on
 * the commit button and the three picker rows to onViewClicked. The constructor looks up each
 * required view by id, casting where a field has a narrower type, and keeps the four clickable
 * views. unbind uses those to detach the listeners, and it also clears every bound field on the
 * target.
 */
package com.eltenor.owner.module.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the check that rejects a second unbind.
   */
  private MemberEditActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View viewCommit;

  private View viewGenderLayout;

  private View viewCardTypeLayout;

  private View viewTypeLayout;

  @UiThread
  public MemberEditActivity_ViewBinding(final MemberEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain every one of these ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    target.tvPeopleType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvPeopleType'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'tvGender'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'tvCardType'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'etCardNo'", EditText.class);
    target.mRequiredLoadingView = Utils.findRequiredViewAsType(source, R.id.requiredView, "field 'mRequiredLoadingView'", FrameLayout.class);
    // The commit view is both a field and a click target, so it is looked up once and then cast
    // for btnCommit.
    view = Utils.findRequiredView(source, R.id.commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.commit, "field 'btnCommit'", TextView.class);
    viewCommit = view;
    // A debouncing listener ignores clicks that arrive before the re-enable posted by the previous
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", ImageView.class);
    target.genderLabel = Utils.findRequiredViewAsType(source, R.id.genderLabel, "field 'genderLabel'", ImageView.class);
    target.cardTypeLabel = Utils.findRequiredViewAsType(source, R.id.cardTypeLabel, "field 'cardTypeLabel'", ImageView.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    // The picker rows have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.genderLayout, "method 'onViewClicked'");
    viewGenderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTypeLayout, "method 'onViewClicked'");
    viewCardTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeLayout, "method 'onViewClicked'");
    viewTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEditActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.etName = null;
    target.llMobile = null;
    target.etMobile = null;
    target.tvPeopleType = null;
    target.tvGender = null;
    target.tvCardType = null;
    target.etCardNo = null;
    target.mRequiredLoadingView = null;
    target.btnCommit = null;
    target.typeLabel = null;
    target.genderLabel = null;
    target.cardTypeLabel = null;
    target.progressMain = null;

    // Removing the listeners drops the click callbacks that point back to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewGenderLayout.setOnClickListener(null);
    viewGenderLayout = null;
    viewCardTypeLayout.setOnClickListener(null);
    viewCardTypeLayout = null;
    viewTypeLayout.setOnClickListener(null);
    viewTypeLayout = null;
  }
}

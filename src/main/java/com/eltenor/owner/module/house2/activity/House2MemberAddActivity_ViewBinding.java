/*
 * Connects House2MemberAddActivity's annotated fields and click handler to the views of a given
 * root. The constructor looks up eight views by id and stores them in the activity, then sends
 * clicks on five views to onViewClicked through debouncing listeners. unbind undoes both and may
 * be called only once.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.SwitchView;

public class House2MemberAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which is how a second unbind is detected.
   */
  private House2MemberAddActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View genderLayoutView;

  private View cardTypeLayoutView;

  private View addressBookView;

  private View typeLayoutView;

  private View commitView;

  /**
   * Each required lookup fails immediately if the id is missing or the view has the wrong type,
   * and the quoted description names the field or method in that error.
   */
  @UiThread
  public House2MemberAddActivity_ViewBinding(final House2MemberAddActivity target, View source) {
    this.target = target;

    View view;
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEdit'", EditText.class);
    target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEdit'", EditText.class);
    target.mPeopleTypeText = Utils.findRequiredViewAsType(source, R.id.type, "field 'mPeopleTypeText'", TextView.class);
    target.mCardNoEdit = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'mCardNoEdit'", EditText.class);
    target.mGenderText = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderText'", TextView.class);
    target.mCardTypeText = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'mCardTypeText'", TextView.class);
    target.mPushMasterSwitch = Utils.findRequiredViewAsType(source, R.id.pushMasterSwitch, "field 'mPushMasterSwitch'", SwitchView.class);
    target.mRequiredLoadingView = Utils.findRequiredViewAsType(source, R.id.requiredView, "field 'mRequiredLoadingView'", FrameLayout.class);
    // All five clickable views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.genderLayout, "method 'onViewClicked'");
    genderLayoutView = view;
    // DebouncingOnClickListener ignores a second click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTypeLayout, "method 'onViewClicked'");
    cardTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressBook, "method 'onViewClicked'");
    addressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeLayout, "method 'onViewClicked'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, then clears the fields before the listeners so
   * the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    House2MemberAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mMobileEdit = null;
    target.mPeopleTypeText = null;
    target.mCardNoEdit = null;
    target.mGenderText = null;
    target.mCardTypeText = null;
    target.mPushMasterSwitch = null;
    target.mRequiredLoadingView = null;

    genderLayoutView.setOnClickListener(null);
    genderLayoutView = null;
    cardTypeLayoutView.setOnClickListener(null);
    cardTypeLayoutView = null;
    addressBookView.setOnClickListener(null);
    addressBookView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

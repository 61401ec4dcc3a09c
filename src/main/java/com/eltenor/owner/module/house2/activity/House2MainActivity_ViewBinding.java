/*
 * Binds House2MainActivity's view fields from a layout root and wires click listeners. Six views
 * send their clicks to the same onViewClicked(View): the temp-pass selector, user member layout,
 * face image, add member, check member and set call member. That handler must tell them apart by
 * the clicked view. unbind nulls every bound field, removes each listener it set, and can run only
 * once per binding.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class House2MainActivity_ViewBinding implements Unbinder {
  private House2MainActivity target;

  /**
   * These six fields hold the clickable views only so unbind can detach their listeners; the
   * activity's own fields are nulled separately.
   */
  private View selectTempPassView;

  private View userMemberLayoutView;

  private View faceImageView;

  private View addMemberView;

  private View checkMemberView;

  private View setCallMemberView;

  @UiThread
  public House2MainActivity_ViewBinding(House2MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or has
    // another view type, so the layout must contain every id bound here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.select_temp_pass, "field 'mSelectTempPassText' and method 'onViewClicked'");
    target.mSelectTempPassText = Utils.castView(view, R.id.select_temp_pass, "field 'mSelectTempPassText'", TextView.class);
    selectTempPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    // The whole user member layout is clickable and is cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.userMemberLayout, "field 'mUserMemberLayout' and method 'onViewClicked'");
    target.mUserMemberLayout = Utils.castView(view, R.id.userMemberLayout, "field 'mUserMemberLayout'", LinearLayout.class);
    userMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.image is bound as a CircleImageView under the name mFaceImage and is also clickable.
    view = Utils.findRequiredView(source, R.id.image, "field 'mFaceImage' and method 'onViewClicked'");
    target.mFaceImage = Utils.castView(view, R.id.image, "field 'mFaceImage'", CircleImageView.class);
    faceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The labels, status image, counters, list and empty-state layout are bound for display only
    // and get no listener.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeText'", TextView.class);
    target.mFaceStatusImage = Utils.findRequiredViewAsType(source, R.id.faceStatusImage, "field 'mFaceStatusImage'", ImageView.class);
    target.mFaceStatusLabel = Utils.findRequiredViewAsType(source, R.id.faceStatusLabel, "field 'mFaceStatusLabel'", TextView.class);
    target.mFaceCheckStateLabel = Utils.findRequiredViewAsType(source, R.id.checkState, "field 'mFaceCheckStateLabel'", TextView.class);
    target.mMemberCountText = Utils.findRequiredViewAsType(source, R.id.memberCount, "field 'mMemberCountText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'mNoDataLayout'", LinearLayout.class);
    // Adding and checking members each get their own view but share the one handler with the
    // others.
    view = Utils.findRequiredView(source, R.id.addMember, "field 'mAddMemberText' and method 'onViewClicked'");
    target.mAddMemberText = Utils.castView(view, R.id.addMember, "field 'mAddMemberText'", TextView.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkMember, "field 'mCheckMemberText' and method 'onViewClicked'");
    target.mCheckMemberText = Utils.castView(view, R.id.checkMember, "field 'mCheckMemberText'", TextView.class);
    checkMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_call_member, "field 'tvSetCallMember' and method 'onViewClicked'");
    target.tvSetCallMember = Utils.castView(view, R.id.tv_set_call_member, "field 'tvSetCallMember'", TextView.class);
    setCallMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llMemberContainer is bound as a plain View with no cast, so any view type under
    // R.id.llMemberListContainer satisfies it.
    target.llMemberContainer = Utils.findRequiredView(source, R.id.llMemberListContainer, "field 'llMemberContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind finds null and
    // throws instead of running twice.
    House2MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are cleared so the activity no longer holds its views after
    // unbinding.
    target.mViewPager = null;
    target.mSelectTempPassText = null;
    target.mUserMemberLayout = null;
    target.mFaceImage = null;
    target.mNameText = null;
    target.mTypeText = null;
    target.mFaceStatusImage = null;
    target.mFaceStatusLabel = null;
    target.mFaceCheckStateLabel = null;
    target.mMemberCountText = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
    target.mAddMemberText = null;
    target.mCheckMemberText = null;
    target.tvLabel = null;
    target.tvSetCallMember = null;
    target.llMemberContainer = null;

    // Listeners are removed through the stored views, which stay reachable here even though the
    // activity's fields were just cleared.
    selectTempPassView.setOnClickListener(null);
    selectTempPassView = null;
    userMemberLayoutView.setOnClickListener(null);
    userMemberLayoutView = null;
    faceImageView.setOnClickListener(null);
    faceImageView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    checkMemberView.setOnClickListener(null);
    checkMemberView = null;
    setCallMemberView.setOnClickListener(null);
    setCallMemberView = null;
  }
}

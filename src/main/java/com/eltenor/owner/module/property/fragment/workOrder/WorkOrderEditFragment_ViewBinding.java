/*
 * Wires WorkOrderEditFragment's views to its fields from the given root view and forwards clicks
 * on four views (time, commit, delete voice, voice play) to its onViewClicked. The binding keeps
 * the fragment and those four views so that unbind can clear every field and remove each listener.
 * The constructor has to run before the fragment uses any of these fields, and unbind may run only
 * once.
 */
package com.eltenor.owner.module.property.fragment.workOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.voiceRecord.ShortVoiceRecorderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns the form's fields from the layout, sends the four clickable views to onViewClicked, and
 * clears both again on unbind.
 */
public class WorkOrderEditFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private WorkOrderEditFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; commit,
   * deleteVoice and voicePlayLayout have no field on the fragment.
   */
  private View viewCommit;
  private View viewTimeLayout;
  private View viewDeleteVoice;
  private View viewVoicePlayLayout;

  @UiThread
  public WorkOrderEditFragment_ViewBinding(final WorkOrderEditFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the layout lacks the id, naming the field
    // in its message, so a missing view fails at bind time, not later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEditContainerLayout = Utils.findRequiredViewAsType(source, R.id.editContainerLayout, "field 'mEditContainerLayout'", LinearLayout.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'mTypeLayout'", LinearLayout.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'mTypeRecyclerView'", RecyclerView.class);
    // timeLayout is both a field and a click source, so it is found once, then cast to
    // LinearLayout for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.timeLayout, "field 'mTimeLayout' and method 'onViewClicked'");
    target.mTimeLayout = Utils.castView(view, R.id.timeLayout, "field 'mTimeLayout'", LinearLayout.class);
    viewTimeLayout = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass, so a quick double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source calls the same method; the fragment tells them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeText'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentEdit'", EditText.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'mVoiceLayout'", LinearLayout.class);
    target.mVoicePlayImage = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'mVoicePlayImage'", ImageView.class);
    target.mVoiceDurationText = Utils.findRequiredViewAsType(source, R.id.voiceDuration, "field 'mVoiceDurationText'", TextView.class);
    target.mDisableLayout = Utils.findRequiredViewAsType(source, R.id.disableLayout, "field 'mDisableLayout'", RelativeLayout.class);
    // ShortVoiceRecorderView is a project view; the cast checks it against that type.
    target.mVoiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voiceRecorder, "field 'mVoiceRecorderView'", ShortVoiceRecorderView.class);
    // commit has no field, only the click, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteVoice, "method 'onViewClicked'");
    viewDeleteVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voicePlayLayout, "method 'onViewClicked'");
    viewVoicePlayLayout = view;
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
    // A local copy lets the fields be cleared after this.target is nulled.
    WorkOrderEditFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind reach the throw above.
    this.target = null;

    // Clearing the fragment's fields lets it drop its view references after unbind.
    target.mRefreshLayout = null;
    target.mEditContainerLayout = null;
    target.mTypeLayout = null;
    target.mTypeRecyclerView = null;
    target.mTimeLayout = null;
    target.mTimeText = null;
    target.mContentEdit = null;
    target.mPhotoRecyclerView = null;
    target.mVoiceLayout = null;
    target.mVoicePlayImage = null;
    target.mVoiceDurationText = null;
    target.mDisableLayout = null;
    target.mVoiceRecorderView = null;

    // Each listener is removed before the reference is dropped, so a later tap cannot call into
    // the fragment.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewDeleteVoice.setOnClickListener(null);
    viewDeleteVoice = null;
    viewVoicePlayLayout.setOnClickListener(null);
    viewVoicePlayLayout = null;
  }
}

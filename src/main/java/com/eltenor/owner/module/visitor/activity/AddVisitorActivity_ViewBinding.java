/*
 * Each required view is looked up in source by id and cast to its target field's type. Every view
 * that gets a click listener is also kept in a field here, so unbind can detach its listener. The
 * constructor must run once before unbind, and unbind may run only once.
 */
package com.eltenor.owner.module.visitor.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds the views of AddVisitorActivity by id. Clicks on the visitor, expire-time, use-count,
 * channel, face and commit views go to its onViewClicked, and unbind undoes every assignment and
 * listener.
 */
public class AddVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddVisitorActivity target;

  /**
   * These views are held only so that unbind can remove their listeners. Visitor info, expire
   * time, channel and commit have no field on the activity, so these are the only references to
   * them.
   */
  private View llVisitorInfoView;

  private View llExpireTimeView;

  private View llUseCountView;

  private View commitView;

  private View deleteFaceImageView;

  private View addFaceImageView;

  private View faceImageView;

  private View llChannelView;

  /**
   * findRequiredView throws when an id is missing from source. The quoted description strings name
   * the field or method in that error message.
   */
  @UiThread
  public AddVisitorActivity_ViewBinding(AddVisitorActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    target.tvVisitorInfo = Utils.findRequiredViewAsType(source, R.id.tvVisitorInfo, "field 'tvVisitorInfo'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
    // The same view is both stored on the activity and given a click listener, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.llUseCount, "field 'llUseCount' and method 'onViewClicked'");
    target.llUseCount = Utils.castView(view, R.id.llUseCount, "field 'llUseCount'", LinearLayout.class);
    llUseCountView = view;
    // The debouncing listener suppresses repeat clicks fired in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight clickable views call the same onViewClicked, which must tell them apart by the
        // id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    target.ivUseCountLabel = Utils.findRequiredViewAsType(source, R.id.ivUseCountLabel, "field 'ivUseCountLabel'", ImageView.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
    target.etPersonCount = Utils.findRequiredViewAsType(source, R.id.etPersonCount, "field 'etPersonCount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    // Kept as a plain View, with no cast, because the field's type is View.
    target.mFaceLayout = Utils.findRequiredView(source, R.id.faceLayout, "field 'mFaceLayout'");
    view = Utils.findRequiredView(source, R.id.addFaceImage, "field 'mAddFaceImage' and method 'onViewClicked'");
    target.mAddFaceImage = Utils.castView(view, R.id.addFaceImage, "field 'mAddFaceImage'", ImageView.class);
    addFaceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceImage, "field 'mFaceImage' and method 'onViewClicked'");
    target.mFaceImage = Utils.castView(view, R.id.faceImage, "field 'mFaceImage'", ImageView.class);
    faceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteFaceImage, "field 'mDeleteFaceImage' and method 'onViewClicked'");
    target.mDeleteFaceImage = Utils.castView(view, R.id.deleteFaceImage, "field 'mDeleteFaceImage'", ImageView.class);
    deleteFaceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view gets only the click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.llVisitorInfo, "method 'onViewClicked'");
    llVisitorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExpireTime, "method 'onViewClicked'");
    llExpireTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChannel, "method 'onViewClicked'");
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this implementation, or the listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it first makes the method one-shot: a second call
    // finds null and throws.
    AddVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.mRefreshLayout = null;
    target.progressMain = null;
    target.tvVisitorInfo = null;
    target.tvExpireTime = null;
    target.llUseCount = null;
    target.ivUseCountLabel = null;
    target.tvUseCount = null;
    target.etPersonCount = null;
    target.etRemark = null;
    target.tvChannel = null;
    target.mFaceLayout = null;
    target.mAddFaceImage = null;
    target.mFaceImage = null;
    target.mDeleteFaceImage = null;

    // Each listener holds the activity through target, so removing it lets the view no longer
    // reach the activity.
    llUseCountView.setOnClickListener(null);
    llUseCountView = null;
    addFaceImageView.setOnClickListener(null);
    addFaceImageView = null;
    faceImageView.setOnClickListener(null);
    faceImageView = null;
    deleteFaceImageView.setOnClickListener(null);
    deleteFaceImageView = null;
    llVisitorInfoView.setOnClickListener(null);
    llVisitorInfoView = null;
    llExpireTimeView.setOnClickListener(null);
    llExpireTimeView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

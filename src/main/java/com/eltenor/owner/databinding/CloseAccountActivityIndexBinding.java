package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout resource {@code close_account_activity_index.xml}.
 */
public final class CloseAccountActivityIndexBinding implements ViewBinding {
  /**
   * Every public field is non-null after bind succeeds. bind either finds all seventeen views or
   * throws, and never yields a partly filled binding.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etOtherRemark;

  @NonNull
  public final ImageView ivOtherChecked;

  @NonNull
  public final ImageView ivSafetyChecked;

  @NonNull
  public final ImageView ivUnbindMobileChecked;

  @NonNull
  public final ImageView ivUnnecessaryChecked;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherRemark;

  @NonNull
  public final LinearLayout llSafety;

  @NonNull
  public final LinearLayout llUnbindMobile;

  @NonNull
  public final LinearLayout llUnnecessary;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSafety;

  @NonNull
  public final TextView tvUnbindMobile;

  @NonNull
  public final TextView tvUnnecessary;

  /**
   * Private; only bind calls this. The argument order must match the call in bind exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private CloseAccountActivityIndexBinding(@NonNull LinearLayout root,
      @NonNull EditText etOtherRemark, @NonNull ImageView ivOtherChecked,
      @NonNull ImageView ivSafetyChecked, @NonNull ImageView ivUnbindMobileChecked,
      @NonNull ImageView ivUnnecessaryChecked, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llOtherRemark, @NonNull LinearLayout llSafety,
      @NonNull LinearLayout llUnbindMobile, @NonNull LinearLayout llUnnecessary,
      @NonNull SmartRefreshLayout srlMain, @NonNull TitleBar titleBar, @NonNull TextView tvCommit,
      @NonNull TextView tvOther, @NonNull TextView tvSafety, @NonNull TextView tvUnbindMobile,
      @NonNull TextView tvUnnecessary) {
    this.root = root;
    this.etOtherRemark = etOtherRemark;
    this.ivOtherChecked = ivOtherChecked;
    this.ivSafetyChecked = ivSafetyChecked;
    this.ivUnbindMobileChecked = ivUnbindMobileChecked;
    this.ivUnnecessaryChecked = ivUnnecessaryChecked;
    this.llOther = llOther;
    this.llOtherRemark = llOtherRemark;
    this.llSafety = llSafety;
    this.llUnbindMobile = llUnbindMobile;
    this.llUnnecessary = llUnnecessary;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvOther = tvOther;
    this.tvSafety = tvSafety;
    this.tvUnbindMobile = tvUnbindMobile;
    this.tvUnnecessary = tvUnnecessary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloseAccountActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout params to the root. The
    // root is added only below, when attachToParent is true; a null parent with true throws at
    // addView.
    View root = inflater.inflate(R.layout.close_account_activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountActivityIndexBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each id is stored in id before its lookup, so a break always leaves the id of the view that
    // was just not found.
    missingId: {
      id = R.id.et_other_remark;
      EditText etOtherRemark = rootView.findViewById(id);
      if (etOtherRemark == null) {
        break missingId;
      }

      id = R.id.iv_other_checked;
      ImageView ivOtherChecked = rootView.findViewById(id);
      if (ivOtherChecked == null) {
        break missingId;
      }

      id = R.id.iv_safety_checked;
      ImageView ivSafetyChecked = rootView.findViewById(id);
      if (ivSafetyChecked == null) {
        break missingId;
      }

      id = R.id.iv_unbind_mobile_checked;
      ImageView ivUnbindMobileChecked = rootView.findViewById(id);
      if (ivUnbindMobileChecked == null) {
        break missingId;
      }

      id = R.id.iv_unnecessary_checked;
      ImageView ivUnnecessaryChecked = rootView.findViewById(id);
      if (ivUnnecessaryChecked == null) {
        break missingId;
      }

      // The LinearLayout lookups are generic, so a view with one of these ids but another type
      // causes a ClassCastException here rather than the missing-view exception.
      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_other_remark;
      LinearLayout llOtherRemark = rootView.findViewById(id);
      if (llOtherRemark == null) {
        break missingId;
      }

      id = R.id.ll_safety;
      LinearLayout llSafety = rootView.findViewById(id);
      if (llSafety == null) {
        break missingId;
      }

      id = R.id.ll_unbind_mobile;
      LinearLayout llUnbindMobile = rootView.findViewById(id);
      if (llUnbindMobile == null) {
        break missingId;
      }

      id = R.id.ll_unnecessary;
      LinearLayout llUnnecessary = rootView.findViewById(id);
      if (llUnnecessary == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_safety;
      TextView tvSafety = rootView.findViewById(id);
      if (tvSafety == null) {
        break missingId;
      }

      id = R.id.tv_unbind_mobile;
      TextView tvUnbindMobile = rootView.findViewById(id);
      if (tvUnbindMobile == null) {
        break missingId;
      }

      id = R.id.tv_unnecessary;
      TextView tvUnnecessary = rootView.findViewById(id);
      if (tvUnnecessary == null) {
        break missingId;
      }

      // The root is cast without a check. The layout's root element must remain a LinearLayout or
      // this throws ClassCastException.
      return new CloseAccountActivityIndexBinding((LinearLayout) rootView, etOtherRemark,
          ivOtherChecked, ivSafetyChecked, ivUnbindMobileChecked, ivUnnecessaryChecked, llOther,
          llOtherRemark, llSafety, llUnbindMobile, llUnnecessary, srlMain, titleBar, tvCommit,
          tvOther, tvSafety, tvUnbindMobile, tvUnnecessary);
    }
    // Reached only by a break, so id holds a real resource id. getResourceName resolves it into a
    // readable "package:type/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

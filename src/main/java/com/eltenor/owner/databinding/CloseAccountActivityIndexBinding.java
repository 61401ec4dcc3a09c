/*
 * Wraps the close_account_activity_index layout, holding final references to an EditText, four
 * ImageViews, five LinearLayouts, a SmartRefreshLayout, a TitleBar and five TextViews besides the
 * root. inflate builds the tree and passes it to bind, and bind may also be called on a tree
 * inflated elsewhere. bind looks up seventeen ids one after another. Each lookup has a null check
 * that jumps out of the labeled block with the failing id still stored, and the code after the
 * block turns that id into a resource name and throws.
 */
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
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText otherReasonEdit;

  @NonNull
  public final ImageView otherReasonCheck;

  /**
   * Holds the view with id iv_safety_checked. reasonThreeCheck and reasonOneCheck likewise map to
   * iv_unbind_mobile_checked and iv_unnecessary_checked, so the number in each name does not
   * follow the order of the lookups in bind.
   */
  @NonNull
  public final ImageView reasonTwoCheck;

  @NonNull
  public final ImageView reasonThreeCheck;

  @NonNull
  public final ImageView reasonOneCheck;

  @NonNull
  public final LinearLayout otherReasonItem;

  @NonNull
  public final LinearLayout otherReasonInputLayout;

  /**
   * The item rows follow the same id scheme: reasonTwoItem is ll_safety, reasonThreeItem is
   * ll_unbind_mobile and reasonOneItem is ll_unnecessary.
   */
  @NonNull
  public final LinearLayout reasonTwoItem;

  @NonNull
  public final LinearLayout reasonThreeItem;

  @NonNull
  public final LinearLayout reasonOneItem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound to id tv_commit, the same id the confirm layout binding stores as confirmButton.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView tvOther;

  /**
   * The text views pair with the rows by id suffix: tv_safety, tv_unbind_mobile and
   * tv_unnecessary.
   */
  @NonNull
  public final TextView reasonTwoText;

  @NonNull
  public final TextView reasonThreeText;

  @NonNull
  public final TextView reasonOneText;

  /**
   * Private, and called only from bind after every argument was found non-null, so no field of an
   * instance is null.
   */
  private CloseAccountActivityIndexBinding(@NonNull LinearLayout root,
      @NonNull EditText otherReasonEdit, @NonNull ImageView otherReasonCheck,
      @NonNull ImageView reasonTwoCheck, @NonNull ImageView reasonThreeCheck,
      @NonNull ImageView reasonOneCheck, @NonNull LinearLayout otherReasonItem,
      @NonNull LinearLayout otherReasonInputLayout, @NonNull LinearLayout reasonTwoItem,
      @NonNull LinearLayout reasonThreeItem, @NonNull LinearLayout reasonOneItem,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar, @NonNull TextView nextButton,
      @NonNull TextView tvOther, @NonNull TextView reasonTwoText, @NonNull TextView reasonThreeText,
      @NonNull TextView reasonOneText) {
    this.root = root;
    this.otherReasonEdit = otherReasonEdit;
    this.otherReasonCheck = otherReasonCheck;
    this.reasonTwoCheck = reasonTwoCheck;
    this.reasonThreeCheck = reasonThreeCheck;
    this.reasonOneCheck = reasonOneCheck;
    this.otherReasonItem = otherReasonItem;
    this.otherReasonInputLayout = otherReasonInputLayout;
    this.reasonTwoItem = reasonTwoItem;
    this.reasonThreeItem = reasonThreeItem;
    this.reasonOneItem = reasonOneItem;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.nextButton = nextButton;
    this.tvOther = tvOther;
    this.reasonTwoText = reasonTwoText;
    this.reasonThreeText = reasonThreeText;
    this.reasonOneText = reasonOneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that was passed through bind.
    return root;
  }

  @NonNull
  public static CloseAccountActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself. parent only shapes the layout params, and
    // addView below attaches when asked, which then needs a non-null parent.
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
    missingId: {
      // Lookup order decides the reported id: if both the EditText and the title bar are absent,
      // the message names et_other_remark because it is checked first.
      id = R.id.et_other_remark;
      EditText otherReasonEdit = rootView.findViewById(id);
      if (otherReasonEdit == null) {
        break missingId;
      }

      id = R.id.iv_other_checked;
      ImageView otherReasonCheck = rootView.findViewById(id);
      if (otherReasonCheck == null) {
        break missingId;
      }

      id = R.id.iv_safety_checked;
      ImageView reasonTwoCheck = rootView.findViewById(id);
      if (reasonTwoCheck == null) {
        break missingId;
      }

      id = R.id.iv_unbind_mobile_checked;
      ImageView reasonThreeCheck = rootView.findViewById(id);
      if (reasonThreeCheck == null) {
        break missingId;
      }

      id = R.id.iv_unnecessary_checked;
      ImageView reasonOneCheck = rootView.findViewById(id);
      if (reasonOneCheck == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so each of these rows may sit at any depth below
      // the root, not only as a direct child.
      id = R.id.ll_other;
      LinearLayout otherReasonItem = rootView.findViewById(id);
      if (otherReasonItem == null) {
        break missingId;
      }

      id = R.id.ll_other_remark;
      LinearLayout otherReasonInputLayout = rootView.findViewById(id);
      if (otherReasonInputLayout == null) {
        break missingId;
      }

      id = R.id.ll_safety;
      LinearLayout reasonTwoItem = rootView.findViewById(id);
      if (reasonTwoItem == null) {
        break missingId;
      }

      id = R.id.ll_unbind_mobile;
      LinearLayout reasonThreeItem = rootView.findViewById(id);
      if (reasonThreeItem == null) {
        break missingId;
      }

      id = R.id.ll_unnecessary;
      LinearLayout reasonOneItem = rootView.findViewById(id);
      if (reasonOneItem == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_safety;
      TextView reasonTwoText = rootView.findViewById(id);
      if (reasonTwoText == null) {
        break missingId;
      }

      id = R.id.tv_unbind_mobile;
      TextView reasonThreeText = rootView.findViewById(id);
      if (reasonThreeText == null) {
        break missingId;
      }

      id = R.id.tv_unnecessary;
      TextView reasonOneText = rootView.findViewById(id);
      if (reasonOneText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share a
      // type, so swapping two LinearLayouts or TextViews would still compile but bind the wrong
      // views.
      return new CloseAccountActivityIndexBinding((LinearLayout) rootView, otherReasonEdit,
          otherReasonCheck, reasonTwoCheck, reasonThreeCheck, reasonOneCheck, otherReasonItem,
          otherReasonInputLayout, reasonTwoItem, reasonThreeItem, reasonOneItem, refreshLayout, titleBar, nextButton,
          tvOther, reasonTwoText, reasonThreeText, reasonOneText);
    }
    // id still holds the value set just before the failing lookup, so getResourceName reports that
    // view's name, for example one ending in id/srl_main when the refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

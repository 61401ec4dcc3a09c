/*
 * Wraps the close_account_activity_confirm layout, exposing its root LinearLayout, a
 * SmartRefreshLayout, a TitleBar and four TextViews as final fields. A caller gets an instance
 * through inflate, which builds the view tree and delegates to bind, or through bind on a tree it
 * already has. The private constructor leaves no other way. bind resolves six ids in a fixed order
 * and throws a NullPointerException with the resource name of the first one that is absent.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout resource {@code close_account_activity_confirm.xml}.
 */
public final class CloseAccountActivityConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound to the view with id tv_commit. Field names here do not mirror the layout ids, so check
   * bind before renaming either side.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView agreementText;

  private CloseAccountActivityConfirmBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar, @NonNull TextView confirmButton,
      @NonNull TextView accountText, @NonNull TextView noteText, @NonNull TextView agreementText) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.confirmButton = confirmButton;
    this.accountText = accountText;
    this.noteText = noteText;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call, the view that was handed to bind.
    return root;
  }

  @NonNull
  public static CloseAccountActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_account_activity_confirm, parent, false);
    // With attachToParent true and a null parent, this addView call fails with
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountActivityConfirmBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // tv_label, tv_tip_content and tv_tip_title fill accountText, noteText and agreementText, in
      // that order. A layout missing more than one of them reports tv_label first.
      id = R.id.tv_label;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new CloseAccountActivityConfirmBinding((LinearLayout) rootView, refreshLayout, titleBar,
          confirmButton, accountText, noteText, agreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

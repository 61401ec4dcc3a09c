/*
 * Wraps the common_dialog_read_face_acquisition_protocol layout, exposing its root LinearLayout, a
 * SmartRefreshLayout and four TextViews. Instances come only from bind, reached directly or
 * through either inflate overload. bind resolves five ids in the order srl_main, tv_agree,
 * tv_content, tv_refuse, tv_title, and throws a NullPointerException naming the first one that is
 * missing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout resource {@code common_dialog_read_face_acquisition_protocol.xml}.
 */
public final class CommonDialogReadFaceAcquisitionProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Unlike the close-account bindings, which store srl_main as refreshLayout, this field keeps a
   * name matching the id.
   */
  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogReadFaceAcquisitionProtocolBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout srlMain, @NonNull TextView tvAgree, @NonNull TextView tvContent,
      @NonNull TextView tvRefuse, @NonNull TextView tvTitle) {
    this.root = root;
    this.srlMain = srlMain;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogReadFaceAcquisitionProtocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogReadFaceAcquisitionProtocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent, when present, only supplies layout
    // params. The explicit addView below attaches on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.common_dialog_read_face_acquisition_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogReadFaceAcquisitionProtocolBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.srl_main;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so the constructor receives five non-null views
      // plus the root cast to LinearLayout.
      return new CommonDialogReadFaceAcquisitionProtocolBinding((LinearLayout) rootView, srlMain,
          tvAgree, tvContent, tvRefuse, tvTitle);
    }
    // Reached only through a break, when id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

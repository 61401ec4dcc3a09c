/*
 * Gives typed access to seven views of the main_mine_fragment_skeleton layout, whose root is a
 * FrameLayout rather than the LinearLayout of MainMineFragmentBinding. It looks up several of the
 * same ids as that binding, namely cv_help_container, cv_record_container, cv_service_container,
 * iv_head, ll_user_info and v_content_line. It also reads iv_message, which
 * MainMineFragmentBinding does not read. As with the other bindings, inflate leads to bind, and
 * bind calls the constructor only when every lookup has succeeded.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainMineFragmentSkeletonBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind's cast fails for a root of any
   * other type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ShadowFrameLayout cvHelpContainer;

  @NonNull
  public final ShadowFrameLayout cvRecordContainer;

  @NonNull
  public final ShadowFrameLayout cvServiceContainer;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final View vContentLine;

  private MainMineFragmentSkeletonBinding(@NonNull FrameLayout root,
      @NonNull ShadowFrameLayout cvHelpContainer, @NonNull ShadowFrameLayout cvRecordContainer,
      @NonNull ShadowFrameLayout cvServiceContainer, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivMessage, @NonNull LinearLayout llUserInfo,
      @NonNull View vContentLine) {
    this.root = root;
    this.cvHelpContainer = cvHelpContainer;
    this.cvRecordContainer = cvRecordContainer;
    this.cvServiceContainer = cvServiceContainer;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.llUserInfo = llUserInfo;
    this.vContentLine = vContentLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainMineFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root itself; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.main_mine_fragment_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentSkeletonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // On the first null result the break jumps to the throw with id still holding that lookup's
    // id. Later ids are not checked, so only one missing view is named per failure.
    missingId: {
      id = R.id.cv_help_container;
      ShadowFrameLayout cvHelpContainer = rootView.findViewById(id);
      if (cvHelpContainer == null) {
        break missingId;
      }

      id = R.id.cv_record_container;
      ShadowFrameLayout cvRecordContainer = rootView.findViewById(id);
      if (cvRecordContainer == null) {
        break missingId;
      }

      id = R.id.cv_service_container;
      ShadowFrameLayout cvServiceContainer = rootView.findViewById(id);
      if (cvServiceContainer == null) {
        break missingId;
      }

      // Bound here as ivHead, while MainMineFragmentBinding binds the same id as ivAvatar.
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.v_content_line;
      View vContentLine = rootView.findViewById(id);
      if (vContentLine == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all seven children were found.
      return new MainMineFragmentSkeletonBinding((FrameLayout) rootView, cvHelpContainer,
          cvRecordContainer, cvServiceContainer, ivHead, ivMessage, llUserInfo, vContentLine);
    }
    // Example: if iv_message is absent, the four lookups before it pass, id is R.id.iv_message,
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

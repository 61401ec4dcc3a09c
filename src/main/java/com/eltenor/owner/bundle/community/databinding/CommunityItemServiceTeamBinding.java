/*
 * Binds the service-team list item layout to typed view references: an avatar, a name and a
 * position text inside a LinearLayout root. inflate creates the layout and hands it to bind, which
 * resolves each required child by ID and throws with that ID's resource name if one is absent.
 * contentLayout is the root itself, not a separate child. The resulting object keeps direct
 * references, so adapters can set text and images without repeated findViewById calls.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommunityItemServiceTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  private CommunityItemServiceTeamBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView avatar, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameText, @NonNull TextView positionText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommunityItemServiceTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemServiceTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. Attaching happens
    // through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_service_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemServiceTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup fails and the block is exited, id names
    // the view that was missing.
    missingId: {
      id = R.id.iv_head;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root LinearLayout doubles as contentLayout. A root of any other type makes this cast
      // throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      return new CommunityItemServiceTeamBinding((LinearLayout) rootView, avatar, contentLayout,
          nameText, positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

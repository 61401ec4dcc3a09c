/*
 * Binds the init layout, whose root is a RelativeLayout, without looking up any children. Its
 * single public view, content, is the root object itself. inflate creates the layout and passes
 * its root straight to bind.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.community.R;

public final class CommunityActivityInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  private CommunityActivityInitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is returned and bound. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.community_activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityInitBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what stops a null root from producing a
    // binding. It fails immediately with the message rootView.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // content is the same object as the root. Both casts throw ClassCastException if the root is
    // not a RelativeLayout.
    RelativeLayout content = (RelativeLayout) rootView;

    return new CommunityActivityInitBinding((RelativeLayout) rootView, content);
  }
}

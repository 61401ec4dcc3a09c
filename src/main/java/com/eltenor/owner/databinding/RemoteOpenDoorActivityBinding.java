/*
 * Inflates or wraps the remote_open_door_activity layout and resolves six of its descendant views
 * into final fields, so callers get typed handles without their own findViewById calls. Both
 * inflate overloads build the view tree and hand it to bind, which looks the views up in a fixed
 * order and is the only caller of the private constructor. A view that cannot be found stops bind
 * with a NullPointerException naming its resource, so every binding that is returned holds all six
 * handles.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RemoteOpenDoorActivityBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout allContainerLayout;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final FrameLayout commonUseContainerLayout;

  @NonNull
  public final RecyclerView commonUseRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private RemoteOpenDoorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allContainerLayout, @NonNull RecyclerView allRecycler,
      @NonNull FrameLayout commonUseContainerLayout, @NonNull RecyclerView commonUseRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allContainerLayout = allContainerLayout;
    this.allRecycler = allRecycler;
    this.commonUseContainerLayout = commonUseContainerLayout;
    this.commonUseRecycler = commonUseRecycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteOpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while returning
    // the layout's own root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.remote_open_door_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, and control falls to
    // the throw; success returns from inside. For example, if all_container_layout is found but
    // all_recycler is not, id equals R.id.all_recycler when the block is left.
    missingId: {
      id = R.id.all_container_layout;
      FrameLayout allContainerLayout = (FrameLayout) rootView.findViewById(id);
      if (allContainerLayout == null) {
        break missingId;
      }

      id = R.id.all_recycler;
      RecyclerView allRecycler = (RecyclerView) rootView.findViewById(id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.common_use_container_layout;
      FrameLayout commonUseContainerLayout = (FrameLayout) rootView.findViewById(id);
      if (commonUseContainerLayout == null) {
        break missingId;
      }

      id = R.id.common_use_recycler;
      RecyclerView commonUseRecycler = (RecyclerView) rootView.findViewById(id);
      if (commonUseRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // passes them and fails here with ClassCastException.
      return new RemoteOpenDoorActivityBinding((LinearLayout) rootView, allContainerLayout,
          allRecycler, commonUseContainerLayout, commonUseRecycler, refreshLayout, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a form such as id/all_recycler rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

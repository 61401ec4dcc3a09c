/*
 * Binds the doorchannel_activity_main layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up each required child by id and builds
 * an immutable holder. The root must be a LinearLayout. Callers read the six public child views
 * through the fields and the whole tree through getRoot. Lookups run in field order, and the first
 * absent id ends binding with an exception naming that id, so a holder is returned only when every
 * field is non-null.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DoorchannelActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllCheck;

  private DoorchannelActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull ImageView ivAllCheck, @NonNull LinearLayout llAllCheck,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAllCheck) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivAllCheck = ivAllCheck;
    this.llAllCheck = llAllCheck;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllCheck = tvAllCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes become layout params that fit it.
    // Attaching happens below, so the returned view is the layout root that bind expects rather
    // than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.doorchannel_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelActivityMainBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.btnCommit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ivAllCheck;
      ImageView ivAllCheck = rootView.findViewById(id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.llAllCheck;
      LinearLayout llAllCheck = rootView.findViewById(id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAllCheck;
      TextView tvAllCheck = rootView.findViewById(id);
      if (tvAllCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DoorchannelActivityMainBinding((LinearLayout) rootView, btnCommit, ivAllCheck,
          llAllCheck, recyclerView, refreshLayout, tvAllCheck);
    }
    // Turns the numeric id into its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

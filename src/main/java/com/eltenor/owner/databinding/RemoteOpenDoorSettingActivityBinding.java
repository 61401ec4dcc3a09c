/*
 * Wraps the remote_open_door_setting_activity layout and resolves two recyclers, a refresh layout
 * and a scroll view from under its root. Both inflate overloads build the tree and end in bind,
 * which checks each id in turn and is the only caller of the private constructor. If all four are
 * found it returns a binding holding them; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RemoteOpenDoorSettingActivityBinding implements ViewBinding {
  /**
   * The root is reached only through getRoot; bind casts it to LinearLayout only after every
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final RecyclerView commonUseRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private RemoteOpenDoorSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allRecycler, @NonNull RecyclerView commonUseRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allRecycler = allRecycler;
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
  public static RemoteOpenDoorSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by one nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given;
    // with attachToParent true that parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.remote_open_door_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null breaks out, so only the earliest missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.all_recycler;
      RecyclerView allRecycler = (RecyclerView) rootView.findViewById(id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.common_use_recycler;
      // Both recyclers are RecyclerView, so a cast cannot tell them apart; only the id separates
      // them.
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

      // allRecycler and commonUseRecycler share a type, so swapping them here would compile and
      // silently swap the fields.
      return new RemoteOpenDoorSettingActivityBinding((LinearLayout) rootView, allRecycler,
          commonUseRecycler, refreshLayout, scrollView);
    }
    // Runs only after a break; for example, a layout that lacks scroll_view but has the other
    // three produces a message ending in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

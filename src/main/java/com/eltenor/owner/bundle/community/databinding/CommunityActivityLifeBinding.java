/*
 * Binds the life services layout, whose root is a LinearLayout, to six children: a shadow frame, a
 * menu container, an inner linear layout, a refresh wrapper, a menu list and a title bar. inflate
 * and bind share one path, with bind looking up every child by ID. bind returns a binding only
 * when all six exist and otherwise throws naming the first missing ID.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunityActivityLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout cvLife;

  @NonNull
  public final FrameLayout flMenuContainer;

  @NonNull
  public final LinearLayout lifeLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLifeMenu;

  @NonNull
  public final TitleBar titleBar;

  private CommunityActivityLifeBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout cvLife, @NonNull FrameLayout flMenuContainer,
      @NonNull LinearLayout lifeLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvLifeMenu, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cvLife = cvLife;
    this.flMenuContainer = flMenuContainer;
    this.lifeLayout = lifeLayout;
    this.refreshLayout = refreshLayout;
    this.rvLifeMenu = rvLifeMenu;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root for binding. A true attachToParent then
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.community_activity_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityLifeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set before each one. For example, if cv_life and the
    // three views after it are present but rv_life_menu is missing, the break leaves id at
    // rv_life_menu and title_bar is never searched.
    missingId: {
      id = R.id.cv_life;
      ShadowFrameLayout cvLife = rootView.findViewById(id);
      if (cvLife == null) {
        break missingId;
      }

      // The ID is fl_life_menu_container while the field is flMenuContainer, so renaming either
      // side must keep this pairing.
      id = R.id.fl_life_menu_container;
      FrameLayout flMenuContainer = rootView.findViewById(id);
      if (flMenuContainer == null) {
        break missingId;
      }

      id = R.id.life_layout;
      LinearLayout lifeLayout = rootView.findViewById(id);
      if (lifeLayout == null) {
        break missingId;
      }

      // This ID is written as refreshLayout rather than in the underscore style of its neighbours,
      // and it must match the layout's ID exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_life_menu;
      RecyclerView rvLifeMenu = rootView.findViewById(id);
      if (rvLifeMenu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, independent of the child lookups above.
      return new CommunityActivityLifeBinding((LinearLayout) rootView, cvLife, flMenuContainer,
          lifeLayout, refreshLayout, rvLifeMenu, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds main_activity to its root FrameLayout, a second FrameLayout, a BottomNavigationViewEx and
 * a ViewPager2. inflate creates the tree detached, attaches it when asked, then calls bind. bind
 * looks up the three children by id and builds the binding. A missing child ends in a
 * NullPointerException naming its id, and a root that is not a FrameLayout fails at the first
 * cast.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.bottomnavigation.BottomNavigationViewEx;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under id fl_open_door. Field names and ids differ in this class, as they also do for
   * navigation (tab_navigation) and viewPager (view_pager).
   */
  @NonNull
  public final FrameLayout openDoor;

  /**
   * This is the same object as rootView: bind takes it from the root itself instead of an id
   * lookup, so it exists whenever the binding does.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BottomNavigationViewEx navigation;

  @NonNull
  public final ViewPager2 viewPager;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout openDoor,
      @NonNull FrameLayout rootLayout, @NonNull BottomNavigationViewEx navigation,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.openDoor = openDoor;
    this.rootLayout = rootLayout;
    this.navigation = navigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-id check.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.fl_open_door;
      FrameLayout openDoor = (FrameLayout) rootView.findViewById(id);
      if (openDoor == null) {
        break missingId;
      }

      id = R.id.tab_navigation;
      // A view under tab_navigation that is not a BottomNavigationViewEx throws ClassCastException
      // rather than the missing-view exception.
      BottomNavigationViewEx navigation = (BottomNavigationViewEx) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainActivityBinding((FrameLayout) rootView, openDoor, rootLayout, navigation,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

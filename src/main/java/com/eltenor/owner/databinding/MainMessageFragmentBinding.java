/*
 * Gives typed access to the views of the main_message_fragment layout. Either inflate overload
 * creates that layout and hands its root to bind. bind looks up nine views by id in a fixed order
 * and calls the private constructor only after all of them are found, so an instance never holds a
 * missing view. The root must be a LinearLayout because bind casts it to one.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainMessageFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSetRead;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvAllCheck;

  private MainMessageFragmentBinding(@NonNull LinearLayout root, @NonNull TextView btnDelete,
      @NonNull TextView btnSetRead, @NonNull ImageView ivAllCheck, @NonNull LinearLayout llAllCheck,
      @NonNull RelativeLayout mainContainer, @NonNull RelativeLayout rlFooter,
      @NonNull RecyclerView rvMain, @NonNull SmartRefreshLayout srlMain,
      @NonNull TextView tvAllCheck) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.btnSetRead = btnSetRead;
    this.ivAllCheck = ivAllCheck;
    this.llAllCheck = llAllCheck;
    this.mainContainer = mainContainer;
    this.rlFooter = rlFooter;
    this.rvMain = rvMain;
    this.srlMain = srlMain;
    this.tvAllCheck = tvAllCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root, and parent only
    // supplies the LayoutParams type. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.main_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMessageFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the throw below, with id still naming the failed
    // lookup, so only the first missing view in this order is reported. Example: if btnSetRead is
    // absent, btnDelete is found, id becomes R.id.btnSetRead and the break fires. The message then
    // names that id even if tvAllCheck is also absent.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSetRead;
      TextView btnSetRead = rootView.findViewById(id);
      if (btnSetRead == null) {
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

      id = R.id.main_container;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rlFooter;
      RelativeLayout rlFooter = rootView.findViewById(id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.srlMain;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tvAllCheck;
      TextView tvAllCheck = rootView.findViewById(id);
      if (tvAllCheck == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MainMessageFragmentBinding((LinearLayout) rootView, btnDelete, btnSetRead,
          ivAllCheck, llAllCheck, mainContainer, rlFooter, rvMain, srlMain, tvAllCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_house2_member_modify, whose twelve child views include two EditText inputs, three
 * ImageViews, a SwitchView from the app's view package and a RelativeLayout inside the
 * RelativeLayout root. Control runs from either inflate overload into bind, or straight into bind
 * for a tree inflated elsewhere. bind resolves each ID in the order the constructor takes them and
 * throws on the first absent view. Only a complete set reaches the private constructor, so every
 * field of a returned instance is non-null.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.view.SwitchView;

public final class ActivityHouse2MemberModifyBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressBook;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView deleteFace;

  @NonNull
  public final ImageView face;

  @NonNull
  public final TextView faceLabel;

  /**
   * A RelativeLayout nested inside the root RelativeLayout. bind finds it by its own ID, so it is
   * a separate view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout faceLayout;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText no;

  @NonNull
  public final SwitchView pushMasterSwitch;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Private; bind is the only caller and has already null-checked each argument.
   */
  private ActivityHouse2MemberModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressBook, @NonNull TextView commit, @NonNull ImageView deleteFace,
      @NonNull ImageView face, @NonNull TextView faceLabel, @NonNull RelativeLayout faceLayout,
      @NonNull EditText name, @NonNull EditText no, @NonNull SwitchView pushMasterSwitch,
      @NonNull ScrollView scrollView, @NonNull TextView type, @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.addressBook = addressBook;
    this.commit = commit;
    this.deleteFace = deleteFace;
    this.face = face;
    this.faceLabel = faceLabel;
    this.faceLayout = faceLayout;
    this.name = name;
    this.no = no;
    this.pushMasterSwitch = pushMasterSwitch;
    this.scrollView = scrollView;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouse2MemberModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouse2MemberModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; parent, if given, only supplies
    // LayoutParams, and attaching it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_house2_member_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouse2MemberModifyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was missing.
    int id;
    // The first null ends the block. If deleteFace and face are both absent, only deleteFace, the
    // earlier lookup, is named in the error.
    missingId: {
      id = R.id.addressBook;
      ImageView addressBook = rootView.findViewById(id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.deleteFace;
      ImageView deleteFace = rootView.findViewById(id);
      if (deleteFace == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.faceLabel;
      TextView faceLabel = rootView.findViewById(id);
      if (faceLabel == null) {
        break missingId;
      }

      id = R.id.faceLayout;
      RelativeLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      EditText no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.pushMasterSwitch;
      SwitchView pushMasterSwitch = rootView.findViewById(id);
      if (pushMasterSwitch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityHouse2MemberModifyBinding((RelativeLayout) rootView, addressBook, commit,
          deleteFace, face, faceLabel, faceLayout, name, no, pushMasterSwitch, scrollView, type,
          typeLayout);
    }
    // Reached only after a break. getResourceName converts the failing ID to its package:id/entry
    // name, so a missing face gives a message ending in id/face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_house2_member_add layout to fifteen typed fields: three EditText inputs, four
 * TextViews, an ImageView, three LinearLayouts, two FrameLayouts, a ScrollView and a SwitchView
 * from the app's own view package. Both inflate overloads build the tree and finish in bind. bind
 * looks up each child by ID in a fixed order and throws on the first one missing. Otherwise it
 * wraps the root, cast to RelativeLayout, and all fifteen views in a new instance whose fields
 * never change.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityHouse2MemberAddBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the main screen's LinearLayout; bind casts the
   * passed view to this type and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressBook;

  @NonNull
  public final EditText cardNo;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final LinearLayout cardTypeLayout;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final FrameLayout memberInfoEditContainer;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  /**
   * SwitchView is the app's own class, so the layout must declare that exact class for this ID for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwitchView pushMasterSwitch;

  @NonNull
  public final FrameLayout requiredView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Private, so only bind creates instances, after confirming that every view exists; nothing is
   * checked again here.
   */
  private ActivityHouse2MemberAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressBook, @NonNull EditText cardNo, @NonNull TextView cardType,
      @NonNull LinearLayout cardTypeLayout, @NonNull TextView commit, @NonNull TextView gender,
      @NonNull LinearLayout genderLayout, @NonNull FrameLayout memberInfoEditContainer,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull SwitchView pushMasterSwitch,
      @NonNull FrameLayout requiredView, @NonNull ScrollView scrollView, @NonNull TextView type,
      @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.addressBook = addressBook;
    this.cardNo = cardNo;
    this.cardType = cardType;
    this.cardTypeLayout = cardTypeLayout;
    this.commit = commit;
    this.gender = gender;
    this.genderLayout = genderLayout;
    this.memberInfoEditContainer = memberInfoEditContainer;
    this.mobile = mobile;
    this.name = name;
    this.pushMasterSwitch = pushMasterSwitch;
    this.requiredView = requiredView;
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
  public static ActivityHouse2MemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouse2MemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself, which is
    // what bind needs rather than parent.
    View root = inflater.inflate(R.layout.activity_house2_member_add, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouse2MemberAddBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error after the block can name the view that
    // was absent.
    int id;
    // Lookups run in the order below and the first null breaks out. If both cardNo and mobile are
    // absent, only cardNo is reported; the return inside runs only when all fifteen are found.
    missingId: {
      id = R.id.addressBook;
      ImageView addressBook = rootView.findViewById(id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.cardNo;
      EditText cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.cardTypeLayout;
      LinearLayout cardTypeLayout = rootView.findViewById(id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = rootView.findViewById(id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.memberInfoEditContainer;
      FrameLayout memberInfoEditContainer = rootView.findViewById(id);
      if (memberInfoEditContainer == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      // R.id constants are shared by all layouts, so this is the same constant the main screen
      // binds as a TextView; here the type comes from this layout, where it must be an EditText.
      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pushMasterSwitch;
      SwitchView pushMasterSwitch = rootView.findViewById(id);
      if (pushMasterSwitch == null) {
        break missingId;
      }

      id = R.id.requiredView;
      FrameLayout requiredView = rootView.findViewById(id);
      if (requiredView == null) {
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

      // Casting fails with ClassCastException if the root passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ActivityHouse2MemberAddBinding((RelativeLayout) rootView, addressBook, cardNo,
          cardType, cardTypeLayout, commit, gender, genderLayout, memberInfoEditContainer, mobile,
          name, pushMasterSwitch, requiredView, scrollView, type, typeLayout);
    }
    // Only reached through a break, so id is the first missing view; a missing cardNo yields a
    // message ending in id/cardNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

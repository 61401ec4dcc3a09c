/*
 * Holds typed references to the views of the activity_house2_main layout, so callers reach them as
 * fields instead of repeating findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, which always end in bind, or passes an already inflated tree
 * straight to bind. bind looks up all nineteen child views by resource ID and stops at the first
 * one that is absent, reporting its name. Otherwise it hands every view, with the root cast to
 * LinearLayout, to the private constructor. Each field is final and set once there, so a returned
 * instance never changes.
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
import androidx.viewpager.widget.ViewPager;

import com.eltenor.owner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHouse2MainBinding implements ViewBinding {
  /**
   * The outermost view of the layout, which getRoot returns. bind requires it to be a
   * LinearLayout, or the cast there fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMember;

  @NonNull
  public final TextView applyForRecord;

  @NonNull
  public final TextView checkMember;

  @NonNull
  public final TextView checkState;

  @NonNull
  public final ImageView faceStatusImage;

  @NonNull
  public final TextView faceStatusLabel;

  /**
   * A CircleImageView from the de.hdodenhof library, not a plain ImageView, so the layout must use
   * that class for this ID or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout llMemberListContainer;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout optLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTempPass;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSetCallMember;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout userMemberLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances only come out of bind, which has already checked each view for null; the
   * constructor itself checks nothing and only stores what it gets.
   */
  private ActivityHouse2MainBinding(@NonNull LinearLayout rootView, @NonNull TextView addMember,
      @NonNull TextView applyForRecord, @NonNull TextView checkMember, @NonNull TextView checkState,
      @NonNull ImageView faceStatusImage, @NonNull TextView faceStatusLabel,
      @NonNull CircleImageView image, @NonNull LinearLayout llMemberListContainer,
      @NonNull TextView memberCount, @NonNull TextView name, @NonNull LinearLayout noDataLayout,
      @NonNull LinearLayout optLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectTempPass, @NonNull TextView tvLabel, @NonNull TextView tvSetCallMember,
      @NonNull TextView type, @NonNull LinearLayout userMemberLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.applyForRecord = applyForRecord;
    this.checkMember = checkMember;
    this.checkState = checkState;
    this.faceStatusImage = faceStatusImage;
    this.faceStatusLabel = faceStatusLabel;
    this.image = image;
    this.llMemberListContainer = llMemberListContainer;
    this.memberCount = memberCount;
    this.name = name;
    this.noDataLayout = noDataLayout;
    this.optLayout = optLayout;
    this.recyclerView = recyclerView;
    this.selectTempPass = selectTempPass;
    this.tvLabel = tvLabel;
    this.tvSetCallMember = tvSetCallMember;
    this.type = type;
    this.userMemberLayout = userMemberLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouse2MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouse2MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent is passed only so the root gets LayoutParams from it,
    // and attaching is done by hand below, so the returned root is always the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_house2_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouse2MainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup sets id, searches the root and its descendants, and leaves the block on the
    // first null; only if all nineteen succeed does the return inside run. Lookup order decides
    // what is reported: with applyForRecord and viewPager both absent, the error names
    // applyForRecord.
    missingId: {
      id = R.id.addMember;
      TextView addMember = rootView.findViewById(id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.applyForRecord;
      TextView applyForRecord = rootView.findViewById(id);
      if (applyForRecord == null) {
        break missingId;
      }

      id = R.id.checkMember;
      TextView checkMember = rootView.findViewById(id);
      if (checkMember == null) {
        break missingId;
      }

      id = R.id.checkState;
      TextView checkState = rootView.findViewById(id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.faceStatusImage;
      ImageView faceStatusImage = rootView.findViewById(id);
      if (faceStatusImage == null) {
        break missingId;
      }

      id = R.id.faceStatusLabel;
      TextView faceStatusLabel = rootView.findViewById(id);
      if (faceStatusLabel == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llMemberListContainer;
      LinearLayout llMemberListContainer = rootView.findViewById(id);
      if (llMemberListContainer == null) {
        break missingId;
      }

      id = R.id.memberCount;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.optLayout;
      LinearLayout optLayout = rootView.findViewById(id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout ID uses underscores while the field is camel-cased, so renaming the ID in the
      // layout means changing this constant too.
      id = R.id.select_temp_pass;
      TextView selectTempPass = rootView.findViewById(id);
      if (selectTempPass == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_set_call_member;
      TextView tvSetCallMember = rootView.findViewById(id);
      if (tvSetCallMember == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.userMemberLayout;
      LinearLayout userMemberLayout = rootView.findViewById(id);
      if (userMemberLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast succeeds only when the passed view is a LinearLayout; a different root type
      // throws ClassCastException even when every child was found.
      return new ActivityHouse2MainBinding((LinearLayout) rootView, addMember, applyForRecord,
          checkMember, checkState, faceStatusImage, faceStatusLabel, image, llMemberListContainer,
          memberCount, name, noDataLayout, optLayout, recyclerView, selectTempPass, tvLabel,
          tvSetCallMember, type, userMemberLayout, viewPager);
    }
    // Reached only after a break, so id is the first missing view's ID. getResourceName turns it
    // into a readable name of the form package:id/entry; a missing addMember gives a message
    // ending in id/addMember.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

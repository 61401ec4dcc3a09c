/*
 * Holds typed references to the six views of the setting_dialog_call_contact layout under its
 * LinearLayout root: a close icon, a commit text and four other text views. The inflate overloads
 * build the view tree and hand it to bind. bind looks each child up by id in a fixed order and
 * builds the binding only when all six are found. The first missing view ends the search and
 * raises a NullPointerException naming its resource.
 */
package com.eltenor.owner.bundle.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.setting.R;

public final class SettingDialogCallContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView telRegionalText;

  @NonNull
  public final TextView titleText;

  private SettingDialogCallContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView commitText, @NonNull TextView nameText,
      @NonNull TextView telText, @NonNull TextView telRegionalText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.commitText = commitText;
    this.nameText = nameText;
    this.telText = telText;
    this.telRegionalText = telRegionalText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogCallContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogCallContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attachment happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_dialog_call_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogCallContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every null lookup breaks out of this labeled block with id still holding the missing view's
    // id, which skips the constructor call.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitText = rootView.findViewById(id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView telText = rootView.findViewById(id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.tv_tel_regional;
      TextView telRegionalText = rootView.findViewById(id);
      if (telRegionalText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException.
      return new SettingDialogCallContactBinding((LinearLayout) rootView, closeIcon, commitText,
          nameText, telText, telRegionalText, titleText);
    }
    // Turns the numeric id into its resource name, so a missing tv_tel view is reported by name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

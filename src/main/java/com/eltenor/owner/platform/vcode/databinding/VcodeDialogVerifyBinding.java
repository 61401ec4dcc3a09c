/*
 * Binds the captcha dialog layout's root LinearLayout and its six child views into one object with
 * public fields. A caller either inflates the layout and binds it, or binds a root view that is
 * already inflated. bind looks up each child by id in turn and fails fast on the first one that is
 * missing. The dialog keeps an instance and uses its fields to read the entered code, show the
 * captcha image and display errors.
 */
package com.eltenor.owner.platform.vcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.platform.vcode.R;

/**
 * A view binding class for a top level view of an XML layout.
 */
public final class VcodeDialogVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  private VcodeDialogVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
      @NonNull ImageView backButton, @NonNull ImageView codeImage, @NonNull TextView commitButton,
      @NonNull TextView errorText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.backButton = backButton;
    this.codeImage = codeImage;
    this.commitButton = commitButton;
    this.errorText = errorText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcodeDialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcodeDialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent. The view is added
    // separately, and only when attachToParent is true; in that case parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.vcode_dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcodeDialogVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before the null check. After a break, id still holds the
    // failing id, which is used to name the missing view in the exception.
    missingId: {
      id = R.id.et_code;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView codeImage = rootView.findViewById(id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new VcodeDialogVerifyBinding((LinearLayout) rootView, codeInput, backButton, codeImage,
          commitButton, errorText, labelText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

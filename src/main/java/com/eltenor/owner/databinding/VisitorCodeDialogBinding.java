/*
 * Binds the visitor code dialog: texts for the unit, plate, validity and password, a QR image
 * inside a frame, close, copy and share controls, and an included loading indicator. bind resolves
 * the eleven children in order and wraps the loading child with ViewLoadingBinding.bind, so this
 * binding holds a nested binding rather than a raw view for it. A missing child ends the lookups
 * and raises an exception naming that child's ID.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.visitor_code_dialog.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class VisitorCodeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout carPlateLayout;

    @NonNull
    public final TextView carPlateText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView copyPasswordButton;

    /**
     * A nested binding whose getRoot returns the included progress bar; callers reach the bar
     * through loading.getRoot().
     */
    @NonNull
    public final ViewLoadingBinding loading;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final FrameLayout qrCodeLayout;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView unitNameText;

    @NonNull
    public final TextView validityText;

    /**
     * Private and fed only by bind, so every field has already been checked for null.
     */
    private VisitorCodeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout carPlateLayout, @NonNull TextView carPlateText,
            @NonNull ImageView closeButton, @NonNull TextView copyPasswordButton,
            @NonNull ViewLoadingBinding loading, @NonNull TextView passwordText,
            @NonNull ImageView qrCodeImage, @NonNull FrameLayout qrCodeLayout,
            @NonNull TextView shareButton, @NonNull TextView unitNameText,
            @NonNull TextView validityText) {
        this.rootView = rootView;
        this.carPlateLayout = carPlateLayout;
        this.carPlateText = carPlateText;
        this.closeButton = closeButton;
        this.copyPasswordButton = copyPasswordButton;
        this.loading = loading;
        this.passwordText = passwordText;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeLayout = qrCodeLayout;
        this.shareButton = shareButton;
        this.unitNameText = unitNameText;
        this.validityText = validityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VisitorCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitorCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent still supplies layout parameters, then
        // attaches manually only when attachToParent is true.
        View root = inflater.inflate(R.layout.visitor_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitorCodeDialogBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // A break leaves id holding the ID that failed. The statements after the block use it to
        // build the message and throw.
        missingId: {
            id = R.id.carPlateLayout;
            LinearLayout carPlateLayout = ViewBindings.findChildViewById(rootView, id);
            if (carPlateLayout == null) {
                break missingId;
            }

            id = R.id.carPlateText;
            TextView carPlateText = ViewBindings.findChildViewById(rootView, id);
            if (carPlateText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.copyPasswordButton;
            TextView copyPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (copyPasswordButton == null) {
                break missingId;
            }

            id = R.id.loading;
            // Fetched as a plain View because it is an included layout; its class is checked only
            // when ViewLoadingBinding casts it.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Runs before the later lookups, so a loading root of the wrong type throws
            // ClassCastException even if a view further down is also missing.
            ViewLoadingBinding binding_loading = ViewLoadingBinding.bind(loading);

            id = R.id.passwordText;
            TextView passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            id = R.id.qrCodeImage;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.qrCodeLayout;
            FrameLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLayout == null) {
                break missingId;
            }

            id = R.id.shareButton;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.unitNameText;
            TextView unitNameText = ViewBindings.findChildViewById(rootView, id);
            if (unitNameText == null) {
                break missingId;
            }

            id = R.id.validityText;
            TextView validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The LinearLayout cast throws if the
            // dialog's root has a different type.
            return new VisitorCodeDialogBinding((LinearLayout) rootView, carPlateLayout,
                    carPlateText, closeButton, copyPasswordButton, binding_loading, passwordText,
                    qrCodeImage, qrCodeLayout, shareButton, unitNameText, validityText);
        }
        // Turns the numeric ID left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

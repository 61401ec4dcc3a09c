/*
 * Wraps the inflated R.layout.people_face_activity_camera in a holder whose root is a FrameLayout.
 * The holder exposes a CameraView, two LinearLayouts, three TextViews and an ImageView through
 * typed, final fields. The inflate overloads create the view tree and hand it to bind, and bind
 * can also be called on a tree inflated by other code. bind resolves the seven IDs one after
 * another and throws at the first one not found, so a holder never exists with any field null.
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
import com.otaliastudios.cameraview.CameraView;

/**
 * Holds typed references to the views of R.layout.people_face_activity_camera.
 * The root must be a FrameLayout, and every listed view must be present.
 */
public final class PeopleFaceActivityCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final LinearLayout captureLayout;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView retakeButton;

    @NonNull
    public final ImageView shutterButton;

    @NonNull
    public final TextView takePictureButton;

    private PeopleFaceActivityCameraBinding(@NonNull FrameLayout rootView,
            @NonNull CameraView cameraView, @NonNull LinearLayout captureLayout,
            @NonNull TextView confirmButton, @NonNull LinearLayout resultLayout,
            @NonNull TextView retakeButton, @NonNull ImageView shutterButton,
            @NonNull TextView takePictureButton) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.captureLayout = captureLayout;
        this.confirmButton = confirmButton;
        this.resultLayout = resultLayout;
        this.retakeButton = retakeButton;
        this.shutterButton = shutterButton;
        this.takePictureButton = takePictureButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received. After inflate, this is the inflated root,
        // not the parent.
        return rootView;
    }

    @NonNull
    public static PeopleFaceActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleFaceActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that fit it.
        // attachToRoot stays false, so any attaching is done by the addView call below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.people_face_activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleFaceActivityCameraBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        missingId: {
            id = R.id.cameraView;
            // Each lookup assigns id first, so whichever check breaks out leaves id naming the
            // view that was not found.
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.captureLayout;
            LinearLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureLayout == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.retakeButton;
            TextView retakeButton = ViewBindings.findChildViewById(rootView, id);
            if (retakeButton == null) {
                break missingId;
            }

            id = R.id.shutterButton;
            ImageView shutterButton = ViewBindings.findChildViewById(rootView, id);
            if (shutterButton == null) {
                break missingId;
            }

            id = R.id.takePictureButton;
            TextView takePictureButton = ViewBindings.findChildViewById(rootView, id);
            if (takePictureButton == null) {
                break missingId;
            }

            // The root is cast only after all seven views are found. A tree whose root is not a
            // FrameLayout therefore fails here with a ClassCastException rather than the
            // missing-view message.
            return new PeopleFaceActivityCameraBinding((FrameLayout) rootView, cameraView,
                    captureLayout, confirmButton, resultLayout, retakeButton, shutterButton,
                    takePictureButton);
        }
        // For example, if retakeButton is absent, id is R.id.retakeButton at the break and the
        // message ends with the resource name ":id/retakeButton". shutterButton and
        // takePictureButton are then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

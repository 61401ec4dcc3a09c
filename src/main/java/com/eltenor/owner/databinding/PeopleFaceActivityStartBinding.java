/*
 * Wraps the inflated R.layout.people_face_activity_start in a holder with typed references to its
 * LinearLayout root and two TextViews, cameraButton and galleryButton. Both inflate overloads end
 * in bind, which checks the two IDs in that order and throws on the first one absent.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.people_face_activity_start.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class PeopleFaceActivityStartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cameraButton;

    @NonNull
    public final TextView galleryButton;

    private PeopleFaceActivityStartBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cameraButton, @NonNull TextView galleryButton) {
        this.rootView = rootView;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeopleFaceActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleFaceActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params matching parent
        // without attaching it. The addView below attaches it only on request and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.people_face_activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleFaceActivityStartBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        missingId: {
            id = R.id.cameraButton;
            TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.galleryButton;
            TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            // Both views were found. The root cast comes last, so a missing view is reported
            // first.
            return new PeopleFaceActivityStartBinding((LinearLayout) rootView, cameraButton,
                    galleryButton);
        }
        // If cameraButton is absent, the block breaks before galleryButton is looked up. id then
        // still equals R.id.cameraButton, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

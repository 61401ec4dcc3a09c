/*
 * Inflates or wraps the call screen layout and resolves each of its views once into a final field,
 * so the screen's code reaches them without repeated lookups. inflate creates the view tree and
 * hands it to bind. bind looks up the views one by one in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. getRoot returns the FrameLayout under
 * which the lookups were made.
 */
package com.eltenor.owner.platform.call.rh.databinding;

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

import com.eltenor.owner.platform.call.rh.R;
import org.webrtc.SurfaceViewRenderer;

/**
 * Holds typed references to the views of R.layout.call_activity_web_rtc.
 * The root must be a FrameLayout, and every listed view must be present.
 */
public final class CallActivityWebRtcBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btnCamera;

    @NonNull
    public final TextView btnHangUp;

    @NonNull
    public final LinearLayout btnOpenDoor;

    @NonNull
    public final LinearLayout btnSpeaker;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivSpeaker;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvCallerName;

    @NonNull
    public final TextView tvEinName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final SurfaceViewRenderer videoView;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null.
     */
    private CallActivityWebRtcBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout btnCamera, @NonNull TextView btnHangUp,
            @NonNull LinearLayout btnOpenDoor, @NonNull LinearLayout btnSpeaker,
            @NonNull LinearLayout contentLayout, @NonNull ImageView ivMute,
            @NonNull ImageView ivSpeaker, @NonNull LinearLayout topBar,
            @NonNull TextView tvCallerName, @NonNull TextView tvEinName, @NonNull TextView tvStatus,
            @NonNull SurfaceViewRenderer videoView) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnHangUp = btnHangUp;
        this.btnOpenDoor = btnOpenDoor;
        this.btnSpeaker = btnSpeaker;
        this.contentLayout = contentLayout;
        this.ivMute = ivMute;
        this.ivSpeaker = ivSpeaker;
        this.topBar = topBar;
        this.tvCallerName = tvCallerName;
        this.tvEinName = tvEinName;
        this.tvStatus = tvStatus;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallActivityWebRtcBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallActivityWebRtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; attaching happens below, so bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.call_activity_web_rtc, parent, false);
        // parent has to be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallActivityWebRtcBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the id just missed.
        // For example, if btnCamera and btnHangUp exist but btnOpenDoor does not, the message
        // names btnOpenDoor and the later views are never searched.
        missingId: {
            id = R.id.btnCamera;
            LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnHangUp;
            TextView btnHangUp = ViewBindings.findChildViewById(rootView, id);
            if (btnHangUp == null) {
                break missingId;
            }

            id = R.id.btnOpenDoor;
            LinearLayout btnOpenDoor = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDoor == null) {
                break missingId;
            }

            id = R.id.btnSpeaker;
            LinearLayout btnSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeaker == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ivMute;
            ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.ivSpeaker;
            ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeaker == null) {
                break missingId;
            }

            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvCallerName;
            TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerName == null) {
                break missingId;
            }

            id = R.id.tvEinName;
            TextView tvEinName = ViewBindings.findChildViewById(rootView, id);
            if (tvEinName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.videoView;
            SurfaceViewRenderer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when every
            // child was found.
            return new CallActivityWebRtcBinding((FrameLayout) rootView, btnCamera, btnHangUp,
                    btnOpenDoor, btnSpeaker, contentLayout, ivMute, ivSpeaker, topBar, tvCallerName,
                    tvEinName, tvStatus, videoView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the call screen layout to typed view references. inflate builds the view tree from
 * R.layout.call_activity and hands its root to bind, which looks up each required child by ID in a
 * fixed order. bind either builds the binding once every view has been found or throws naming the
 * first ID it could not find. A built binding holds only final fields, so callers read views
 * directly without further lookups.
 */
package com.eltenor.owner.platform.call.ry.databinding;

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

import com.eltenor.owner.platform.call.ry.R;

/**
 * Holds typed references to the views of R.layout.call_activity.
 * The root must be a FrameLayout, and every listed view must be present.
 */
public final class CallActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to FrameLayout, so a layout
     * whose root is another class fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnAcceptAudio;

    @NonNull
    public final TextView btnAcceptVideo;

    @NonNull
    public final TextView btnHangUp;

    /**
     * Typed as LinearLayout, unlike the other buttons, because bind assigns this lookup to a
     * LinearLayout variable; changing the view class in the layout makes that assignment fail with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout btnMute;

    @NonNull
    public final TextView btnReject;

    @NonNull
    public final LinearLayout btnSpeaker;

    @NonNull
    public final ImageView ivConnectedOpenDoor;

    @NonNull
    public final ImageView ivIncomingOpenDoor;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivSpeaker;

    @NonNull
    public final LinearLayout layoutConnected;

    @NonNull
    public final LinearLayout layoutIncoming;

    @NonNull
    public final TextView tvConnectedPunitName;

    @NonNull
    public final TextView tvConnectedStatus;

    @NonNull
    public final TextView tvConnectedUnitName;

    @NonNull
    public final TextView tvIncomingPunitName;

    @NonNull
    public final TextView tvIncomingStatus;

    @NonNull
    public final TextView tvIncomingUnitName;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * Private so that instances come only from bind, after it has checked every view for null.
     */
    private CallActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAcceptAudio,
            @NonNull TextView btnAcceptVideo, @NonNull TextView btnHangUp,
            @NonNull LinearLayout btnMute, @NonNull TextView btnReject,
            @NonNull LinearLayout btnSpeaker, @NonNull ImageView ivConnectedOpenDoor,
            @NonNull ImageView ivIncomingOpenDoor, @NonNull ImageView ivMute,
            @NonNull ImageView ivSpeaker, @NonNull LinearLayout layoutConnected,
            @NonNull LinearLayout layoutIncoming, @NonNull TextView tvConnectedPunitName,
            @NonNull TextView tvConnectedStatus, @NonNull TextView tvConnectedUnitName,
            @NonNull TextView tvIncomingPunitName, @NonNull TextView tvIncomingStatus,
            @NonNull TextView tvIncomingUnitName, @NonNull FrameLayout videoContainer) {
        this.rootView = rootView;
        this.btnAcceptAudio = btnAcceptAudio;
        this.btnAcceptVideo = btnAcceptVideo;
        this.btnHangUp = btnHangUp;
        this.btnMute = btnMute;
        this.btnReject = btnReject;
        this.btnSpeaker = btnSpeaker;
        this.ivConnectedOpenDoor = ivConnectedOpenDoor;
        this.ivIncomingOpenDoor = ivIncomingOpenDoor;
        this.ivMute = ivMute;
        this.ivSpeaker = ivSpeaker;
        this.layoutConnected = layoutConnected;
        this.layoutIncoming = layoutIncoming;
        this.tvConnectedPunitName = tvConnectedPunitName;
        this.tvConnectedStatus = tvConnectedStatus;
        this.tvConnectedUnitName = tvConnectedUnitName;
        this.tvIncomingPunitName = tvIncomingPunitName;
        this.tvIncomingStatus = tvIncomingStatus;
        this.tvIncomingUnitName = tvIncomingUnitName;
        this.videoContainer = videoContainer;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root's layout_ attributes are not resolved against any
     * parent, and the returned view is left detached for the caller to add.
     */
    @NonNull
    public static CallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the root afterwards. The parent still
     * supplies layout params, while bind receives the layout root rather than the parent that an
     * attached inflate would return. A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static CallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.call_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before the null check. For example, if btnHangUp is absent,
     * the first two lookups succeed, id holds R.id.btnHangUp, and the message ends with that ID's
     * resource name.
     */
    @NonNull
    public static CallActivityBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // break missingId leaves this block and skips its return, so the code after the block runs
        // only when a view is missing; success returns from inside the block.
        missingId: {
            id = R.id.btnAcceptAudio;
            TextView btnAcceptAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptAudio == null) {
                break missingId;
            }

            id = R.id.btnAcceptVideo;
            TextView btnAcceptVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptVideo == null) {
                break missingId;
            }

            id = R.id.btnHangUp;
            TextView btnHangUp = ViewBindings.findChildViewById(rootView, id);
            if (btnHangUp == null) {
                break missingId;
            }

            id = R.id.btnMute;
            LinearLayout btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }

            id = R.id.btnReject;
            TextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.btnSpeaker;
            LinearLayout btnSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeaker == null) {
                break missingId;
            }

            id = R.id.ivConnectedOpenDoor;
            ImageView ivConnectedOpenDoor = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectedOpenDoor == null) {
                break missingId;
            }

            id = R.id.ivIncomingOpenDoor;
            ImageView ivIncomingOpenDoor = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomingOpenDoor == null) {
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

            id = R.id.layoutConnected;
            LinearLayout layoutConnected = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnected == null) {
                break missingId;
            }

            id = R.id.layoutIncoming;
            LinearLayout layoutIncoming = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncoming == null) {
                break missingId;
            }

            id = R.id.tvConnectedPunitName;
            TextView tvConnectedPunitName = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedPunitName == null) {
                break missingId;
            }

            id = R.id.tvConnectedStatus;
            TextView tvConnectedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedStatus == null) {
                break missingId;
            }

            id = R.id.tvConnectedUnitName;
            TextView tvConnectedUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedUnitName == null) {
                break missingId;
            }

            id = R.id.tvIncomingPunitName;
            TextView tvIncomingPunitName = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingPunitName == null) {
                break missingId;
            }

            id = R.id.tvIncomingStatus;
            TextView tvIncomingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingStatus == null) {
                break missingId;
            }

            id = R.id.tvIncomingUnitName;
            TextView tvIncomingUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomingUnitName == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // rootView is cast only after every child has been found, so a wrong root type shows
            // up as ClassCastException only when no view is missing.
            return new CallActivityBinding((FrameLayout) rootView, btnAcceptAudio, btnAcceptVideo,
                    btnHangUp, btnMute, btnReject, btnSpeaker, ivConnectedOpenDoor,
                    ivIncomingOpenDoor, ivMute, ivSpeaker, layoutConnected, layoutIncoming,
                    tvConnectedPunitName, tvConnectedStatus, tvConnectedUnitName,
                    tvIncomingPunitName, tvIncomingStatus, tvIncomingUnitName, videoContainer);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the push_view_container layout: an animated icon, its
 * container, title and content texts, and open and later actions. inflate builds the view tree
 * from the layout and hands it to bind, which looks up each required child by id and fails at once
 * if one is absent. getRoot returns the FrameLayout the binding was built on. Callers either
 * inflate a new tree or bind a root inflated elsewhere, then read the public fields.
 */
package com.eltenor.owner.platform.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltenor.owner.platform.push.R;

public final class PushViewContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView lavIcon;

    @NonNull
    public final LinearLayout llIconContainer;

    @NonNull
    public final TextView tvLater;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle;

    private PushViewContainerBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView lavIcon, @NonNull LinearLayout llIconContainer,
            @NonNull TextView tvLater, @NonNull TextView tvContent, @NonNull TextView tvOpen,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.lavIcon = lavIcon;
        this.llIconContainer = llIconContainer;
        this.tvLater = tvLater;
        this.tvContent = tvContent;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushViewContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from it without attaching; the view is then added by hand only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.push_view_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushViewContainerBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when the labelled block is left
        // early it names the view that was not found.
        int id;
        missingId: {
            id = R.id.lav_icon;
            LottieAnimationView lavIcon = (LottieAnimationView) rootView.findViewById(id);
            if (lavIcon == null) {
                break missingId;
            }

            id = R.id.ll_icon_container;
            LinearLayout llIconContainer = (LinearLayout) rootView.findViewById(id);
            if (llIconContainer == null) {
                break missingId;
            }

            // The tvLater field is bound to the tv_cancel id.
            id = R.id.tv_cancel;
            TextView tvLater = (TextView) rootView.findViewById(id);
            if (tvLater == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = (TextView) rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the layout root to be a
            // FrameLayout.
            return new PushViewContainerBinding((FrameLayout) rootView, lavIcon, llIconContainer,
                    tvLater, tvContent, tvOpen, tvTitle);
        }
        // Turns the numeric id into its resource name, so the exception message shows the readable
        // name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

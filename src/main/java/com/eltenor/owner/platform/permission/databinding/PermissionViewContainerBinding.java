/*
 * Gives typed access to the six views of the permission_view_container layout: a close icon, a
 * Lottie animation, a title, a content text, a list and a confirm button. inflate builds the
 * layout and passes its root to bind. bind looks up each view by id in a fixed order. It returns a
 * binding that holds all six views, or it throws with the resource name of the first missing id.
 */
package com.eltenor.owner.platform.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltenor.owner.platform.permission.R;

public final class PermissionViewContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LottieAnimationView lavIcon;

    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so a binding exists only after bind has found every view, which keeps every public
     * field non-null.
     */
    private PermissionViewContainerBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ImageView ivClose,
            @NonNull LottieAnimationView lavIcon, @NonNull RecyclerView rvMain,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.lavIcon = lavIcon;
        this.rvMain = rvMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the result must be added to a view
        // tree by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionViewContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's root. When attachToParent is
        // true, addView adds it to the parent afterwards.
        View root = inflater.inflate(R.layout.permission_view_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionViewContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the view
        // that was not found. For example, a layout lacking rv_main stops here with id equal to
        // R.id.rv_main, after the first three views were found.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lav_icon;
            LottieAnimationView lavIcon = rootView.findViewById(id);
            if (lavIcon == null) {
                break missingId;
            }

            id = R.id.rv_main;
            RecyclerView rvMain = rootView.findViewById(id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a FrameLayout; another root type fails with
            // ClassCastException rather than the missing-view error.
            return new PermissionViewContainerBinding((FrameLayout) rootView, btnConfirm, ivClose,
                    lavIcon, rvMain, tvContent, tvTitle);
        }
        // The resource name, not the raw number, goes into the message, so the failure names the
        // missing view directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

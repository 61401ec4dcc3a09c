/*
 * Binds a layout made of a close image and four text views, so code using it reads them as typed
 * fields. inflate builds R.layout.distrib_dialog_clipboard_rec and hands the root to bind. bind
 * finds the five views in field order and throws on the first one that is absent. Field names are
 * the camelCase forms of the snake_case layout ids; tv_push_pdd, for example, becomes tvPushPdd.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;

/**
 * Holds typed references to the views of R.layout.distrib_dialog_clipboard_rec.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DistribDialogClipboardRecBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.iv_close; as an ImageView, a TextView at that id could not be assigned here.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPushJd;

    @NonNull
    public final TextView tvPushPdd;

    @NonNull
    public final TextView tvPushTb;

    @NonNull
    public final TextView tvText;

    /**
     * Only bind calls this, once all five lookups have returned views.
     */
    private DistribDialogClipboardRecBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvPushJd, @NonNull TextView tvPushPdd,
            @NonNull TextView tvPushTb, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPushJd = tvPushJd;
        this.tvPushPdd = tvPushPdd;
        this.tvPushTb = tvPushTb;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DistribDialogClipboardRecBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the root detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistribDialogClipboardRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.distrib_dialog_clipboard_rec, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistribDialogClipboardRecBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The lookup stops at the first gap: if tv_push_pdd and tv_text are both missing, id is
        // R.id.tv_push_pdd at the break and only that id is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_push_jd;
            TextView tvPushJd = ViewBindings.findChildViewById(rootView, id);
            if (tvPushJd == null) {
                break missingId;
            }

            id = R.id.tv_push_pdd;
            TextView tvPushPdd = ViewBindings.findChildViewById(rootView, id);
            if (tvPushPdd == null) {
                break missingId;
            }

            id = R.id.tv_push_tb;
            TextView tvPushTb = ViewBindings.findChildViewById(rootView, id);
            if (tvPushTb == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // A root of any type but LinearLayout fails this cast with ClassCastException.
            return new DistribDialogClipboardRecBinding((LinearLayout) rootView, ivClose, tvPushJd,
                    tvPushPdd, tvPushTb, tvText);
        }
        // The message carries the full package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

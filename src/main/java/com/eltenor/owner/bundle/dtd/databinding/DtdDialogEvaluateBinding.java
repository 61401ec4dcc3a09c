/*
 * Gives typed access to the nine views of an inflated evaluation dialog layout, among them a
 * LottieAnimationView, an EditText, a RatingBar and two LinearLayouts. Both inflate overloads end
 * in bind, which resolves each id in a fixed order. bind then either calls the private constructor
 * or throws naming the first id not found. Every field is final and set only from a successful
 * lookup, so none is null once an instance exists.
 */
package com.eltenor.owner.bundle.dtd.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eltenor.owner.base.widget.RatingBar;
import com.eltenor.owner.bundle.dtd.R;

/**
 * Holds typed references to the views of R.layout.dtd_dialog_evaluate.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdDialogEvaluateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animThanks;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRating;

    @NonNull
    public final LinearLayout llThanks;

    /**
     * This RatingBar is the class imported from com.eltenor.owner.base.widget, not
     * android.widget.RatingBar, so its API is that class's own.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    private DtdDialogEvaluateBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animThanks, @NonNull TextView btnSubmit,
            @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull LinearLayout llRating,
            @NonNull LinearLayout llThanks, @NonNull RatingBar ratingBar, @NonNull TextView tvScore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.animThanks = animThanks;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.llRating = llRating;
        this.llThanks = llThanks;
        this.ratingBar = ratingBar;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DtdDialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root comes back detached and without layout params from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdDialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the dialog root bind expects.
        // Attaching happens through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dtd_dialog_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdDialogEvaluateBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // The nine ids are tried in this order, and the first null result exits the block with id
        // still holding that id. For example, with btn_submit absent the message names btn_submit,
        // and et_content and the later ids are skipped.
        missingId: {
            id = R.id.anim_thanks;
            // The generic lookup result is cast to the local's type. A view of a different class
            // under this id therefore throws ClassCastException here rather than counting as
            // missing.
            LottieAnimationView animThanks = ViewBindings.findChildViewById(rootView, id);
            if (animThanks == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_rating;
            LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
            if (llRating == null) {
                break missingId;
            }

            id = R.id.ll_thanks;
            LinearLayout llThanks = ViewBindings.findChildViewById(rootView, id);
            if (llThanks == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast likewise throws ClassCastException if the layout root is not a
            // LinearLayout.
            return new DtdDialogEvaluateBinding((LinearLayout) rootView, animThanks, btnSubmit,
                    etContent, ivClose, llRating, llThanks, ratingBar, tvScore, tvTitle);
        }
        // getResourceName converts the saved int id back to its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

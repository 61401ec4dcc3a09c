/*
 * Holds the eight views of the dtd_activity_edit_commit_result layout, plus its LinearLayout root,
 * as final fields so a screen can reach them without repeated lookups. Instances come only from
 * bind, which inflate calls after inflating the layout. bind looks each view up by id in a fixed
 * order and either returns a fully filled binding or throws, naming the first id it could not
 * find. No field changes after construction.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.dtd.R;

public final class DtdActivityEditCommitResultBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the inflated root,
     * so a layout whose top element is not a LinearLayout fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout resultLayout;

    @NonNull
    public final ImageView failureImage;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView orderText;

    private DtdActivityEditCommitResultBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout resultLayout,
            @NonNull ImageView failureImage,
            @NonNull LottieAnimationView successAnimation,
            @NonNull TitleBar titleBar,
            @NonNull TextView closeText,
            @NonNull TextView labelText,
            @NonNull TextView orderText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.resultLayout = resultLayout;
        this.failureImage = failureImage;
        this.successAnimation = successAnimation;
        this.titleBar = titleBar;
        this.closeText = closeText;
        this.labelText = labelText;
        this.orderText = orderText;
    }

    @NonNull
    public static DtdActivityEditCommitResultBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, then adds the root
        // itself. A non-null parent still supplies layout params. Passing attachToParent true with
        // a null parent throws NullPointerException at addView.
        final View rootView = inflater.inflate(R.layout.dtd_activity_edit_commit_result, parent, false);
        if(attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DtdActivityEditCommitResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container
        // until the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DtdActivityEditCommitResultBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. When a lookup returns null, control falls out of this
        // block with id still naming that view, and the later views are never searched.
        missingId:
        {
            // Lookups follow the field order, so the error names the earliest missing id in this
            // chain, not in the layout file.
            id = R.id.cl_content;
            final ConstraintLayout contentLayout = rootView.findViewById(id);
            if(contentLayout != null) {
                id = R.id.fl_result;
                final FrameLayout resultLayout = rootView.findViewById(id);
                if(resultLayout != null) {
                    id = R.id.iv_result_failure;
                    final ImageView failureImage = rootView.findViewById(id);
                    if(failureImage != null) {
                        id = R.id.lav_result_success;
                        final LottieAnimationView successAnimation = rootView.findViewById(id);
                        if(successAnimation != null) {
                            id = R.id.title_bar;
                            final TitleBar titleBar = rootView.findViewById(id);
                            if(titleBar != null) {
                                id = R.id.tv_close;
                                final TextView closeText = rootView.findViewById(id);
                                if(closeText != null) {
                                    id = R.id.tv_label;
                                    final TextView labelText = rootView.findViewById(id);
                                    if(labelText != null) {
                                        id = R.id.tv_order;
                                        final TextView orderText = rootView.findViewById(id);
                                        if(orderText != null) {
                                            // Reached only when all eight lookups returned
                                            // non-null.
                                            return new DtdActivityEditCommitResultBinding(
                                                    (LinearLayout) rootView,
                                                    contentLayout,
                                                    resultLayout,
                                                    failureImage,
                                                    successAnimation,
                                                    titleBar,
                                                    closeText,
                                                    labelText,
                                                    orderText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message. For example, if tv_close is
        // absent, the chain stops there, tv_label and tv_order are never searched, and the
        // exception names tv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

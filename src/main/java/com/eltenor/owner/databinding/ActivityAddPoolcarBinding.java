/*
 * Binds the views of the activity_add_poolcar layout: a commit TextView, seven EditText inputs for
 * the vehicle's brand, colour, frame, number, price, series and a remark, and a TextView for the
 * frame text length. The inflate overloads create the view tree and pass it to bind. bind looks up
 * the nine IDs in order and builds the binding only when all are present, throwing a
 * NullPointerException that names the first missing ID otherwise. The root must be a LinearLayout.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class ActivityAddPoolcarBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the inflated view itself, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView here, although ActivityAddCarBinding binds the same R.id.bt_commit
     * constant as a Button. Each binding searches only its own layout's tree.
     */
    @NonNull
    public final TextView btCommit;

    @NonNull
    public final EditText carBrand;

    @NonNull
    public final EditText carColor;

    @NonNull
    public final EditText carFrame;

    @NonNull
    public final EditText carNo;

    @NonNull
    public final EditText carPrice;

    @NonNull
    public final EditText carSeries;

    /**
     * Bound from R.id.frameTextLength. It is a TextView, not an input, unlike the EditText fields
     * around it.
     */
    @NonNull
    public final TextView frameTextLength;

    @NonNull
    public final EditText remark;

    /**
     * Called only from bind, after all nine views have been found.
     */
    private ActivityAddPoolcarBinding(@NonNull LinearLayout rootView, @NonNull TextView btCommit,
            @NonNull EditText carBrand, @NonNull EditText carColor, @NonNull EditText carFrame,
            @NonNull EditText carNo, @NonNull EditText carPrice, @NonNull EditText carSeries,
            @NonNull TextView frameTextLength, @NonNull EditText remark) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.carBrand = carBrand;
        this.carColor = carColor;
        this.carFrame = carFrame;
        this.carNo = carNo;
        this.carPrice = carPrice;
        this.carSeries = carSeries;
        this.frameTextLength = frameTextLength;
        this.remark = remark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the {@link ActivityAddPoolcarBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @return A new ViewBindings of {@link ActivityAddPoolcarBinding}
     */
    @NonNull
    public static ActivityAddPoolcarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent. The caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the {@link ActivityAddPoolcarBinding}.
     *
     * @param inflater LayoutInflater used to inflate the root element.
     * @param root Optional root for the ViewBindings.
     * @param attachToRoot true: adds the inflated view to the root. false: returns the inflated.
     * @return A new ViewBindings of {@link ActivityAddPoolcarBinding}
     */
    @NonNull
    public static ActivityAddPoolcarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches, so the layout's own root reaches bind. When attachToRoot is
        // true, root must be non-null for the addView call.
        @NonNull View view = inflater.inflate(R.layout.activity_add_poolcar, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtain the {@link ActivityAddPoolcarBinding} from the view.
     *
     * @param view A view form which the binding class will be extracted.
     * @return A new instance of the {@link ActivityAddPoolcarBinding}.
     */
    @NonNull
    public static ActivityAddPoolcarBinding bind(@NonNull View view) {
        // Keeps the last requested ID so that, after a break, the error message can name the
        // missing view.
        int id;
        // Lookups stop at the first null. For example, a layout lacking carPrice leaves id at
        // R.id.carPrice, and carSeries, frameTextLength and remark are not searched.
        missingId:
        {
            id = R.id.bt_commit;
            @NonNull TextView btCommit = view.findViewById(id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.carBrand;
            @NonNull EditText carBrand = view.findViewById(id);
            if (carBrand == null) {
                break missingId;
            }

            id = R.id.carColor;
            @NonNull EditText carColor = view.findViewById(id);
            if (carColor == null) {
                break missingId;
            }

            id = R.id.carFrame;
            @NonNull EditText carFrame = view.findViewById(id);
            if (carFrame == null) {
                break missingId;
            }

            id = R.id.carNo;
            @NonNull EditText carNo = view.findViewById(id);
            if (carNo == null) {
                break missingId;
            }

            id = R.id.carPrice;
            @NonNull EditText carPrice = view.findViewById(id);
            if (carPrice == null) {
                break missingId;
            }

            id = R.id.carSeries;
            @NonNull EditText carSeries = view.findViewById(id);
            if (carSeries == null) {
                break missingId;
            }

            id = R.id.frameTextLength;
            @NonNull TextView frameTextLength = view.findViewById(id);
            if (frameTextLength == null) {
                break missingId;
            }

            id = R.id.remark;
            @NonNull EditText remark = view.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            // Runs only when all nine lookups succeeded. A root that is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityAddPoolcarBinding((LinearLayout) view, btCommit, carBrand, carColor,
                    carFrame, carNo, carPrice, carSeries, frameTextLength, remark);
        }
        // The resource name makes the thrown message point to the exact view missing from the
        // layout.
        @NonNull String idName = view.getResources().getResourceName(id);
        @NonNull String missingId = "Missing required view with ID: ".concat(idName);
        throw new NullPointerException(missingId);
    }
}

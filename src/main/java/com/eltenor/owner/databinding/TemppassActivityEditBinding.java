/*
 * Exposes the edit screen as typed fields: text views for the house and person, type, start-time
 * and end-time rows with their texts, a remark input, a refresh container and a bottom submit bar.
 * inflate builds the tree and passes it to bind. bind resolves the eleven children one by one and
 * builds the binding only when every lookup returns a view. All fields are final and set once, so
 * a binding always refers to the single tree it was bound to.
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
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.R;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of R.layout.temppass_activity_edit.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class TemppassActivityEditBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomSubmitLayout bottomSubmitView;

    @NonNull
    public final LinearLayout endTimeLayout;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView houseInfoText;

    @NonNull
    public final TextView peopleNameText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The only editable input among the bound views; the other text-bearing views are plain
     * TextViews.
     */
    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final LinearLayout startTimeLayout;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final LinearLayout typeLayout;

    @NonNull
    public final TextView typeText;

    /**
     * Takes views already resolved by bind; being private, it cannot be handed nulls from
     * elsewhere.
     */
    private TemppassActivityEditBinding(@NonNull LinearLayout rootView,
            @NonNull BottomSubmitLayout bottomSubmitView, @NonNull LinearLayout endTimeLayout,
            @NonNull TextView endTimeText, @NonNull TextView houseInfoText,
            @NonNull TextView peopleNameText, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull EditText remarkEdit, @NonNull LinearLayout startTimeLayout,
            @NonNull TextView startTimeText, @NonNull LinearLayout typeLayout,
            @NonNull TextView typeText) {
        this.rootView = rootView;
        this.bottomSubmitView = bottomSubmitView;
        this.endTimeLayout = endTimeLayout;
        this.endTimeText = endTimeText;
        this.houseInfoText = houseInfoText;
        this.peopleNameText = peopleNameText;
        this.refreshLayout = refreshLayout;
        this.remarkEdit = remarkEdit;
        this.startTimeLayout = startTimeLayout;
        this.startTimeText = startTimeText;
        this.typeLayout = typeLayout;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemppassActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes do not produce layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemppassActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and the view is added afterwards only when attachToParent is
        // set, so parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.temppass_activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemppassActivityEditBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // Each failed lookup breaks out of the block with id set to the failing ID, skipping the
        // constructor and falling through to the exception.
        missingId: {
            // Lookups run in alphabetical order of ID name, so when several views are missing, the
            // message names the earliest one, e.g. bottomSubmitView ahead of typeText.
            id = R.id.bottomSubmitView;
            // findChildViewById returns the type of the assignment target. A view that has this ID
            // but a different class fails here with ClassCastException instead of reaching the
            // null check.
            BottomSubmitLayout bottomSubmitView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSubmitView == null) {
                break missingId;
            }

            id = R.id.endTimeLayout;
            LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.endTimeText;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.houseInfoText;
            TextView houseInfoText = ViewBindings.findChildViewById(rootView, id);
            if (houseInfoText == null) {
                break missingId;
            }

            id = R.id.peopleNameText;
            TextView peopleNameText = ViewBindings.findChildViewById(rootView, id);
            if (peopleNameText == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.remarkEdit;
            EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarkEdit == null) {
                break missingId;
            }

            id = R.id.startTimeLayout;
            LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (startTimeLayout == null) {
                break missingId;
            }

            id = R.id.startTimeText;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.typeLayout;
            LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The root cast happens last, so a layout whose root is not a LinearLayout fails only
            // after all eleven children are found.
            return new TemppassActivityEditBinding((LinearLayout) rootView, bottomSubmitView,
                    endTimeLayout, endTimeText, houseInfoText, peopleNameText, refreshLayout,
                    remarkEdit, startTimeLayout, startTimeText, typeLayout, typeText);
        }
        // Converts the failing numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

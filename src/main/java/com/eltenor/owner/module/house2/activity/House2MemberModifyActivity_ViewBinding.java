/*
 * Connects House2MemberModifyActivity to its layout for ButterKnife by looking up each annotated
 * view by id, casting it and storing it in the activity's field. The face, delete-face and commit
 * views also get debouncing click listeners that forward to onViewClicked. unbind reverses this by
 * nulling the fields and removing the listeners, and it can run only once.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.SwitchView;

/**
 * The constructor does all lookups up front, so a missing required view fails at bind time instead
 * of on first use.
 */
public class House2MemberModifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private House2MemberModifyActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these three views.
     */
    private View faceView;
    private View deleteFaceView;
    private View commitView;

    @UiThread
    public House2MemberModifyActivity_ViewBinding(final House2MemberModifyActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown when the view is absent
        // or of the wrong type.
        target.mAddressBookImage = Utils.findRequiredViewAsType(source, R.id.addressBook, "field 'mAddressBookImage'", ImageView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEdit'", EditText.class);
        target.mNoEdit = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNoEdit'", EditText.class);
        target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeText'", TextView.class);
        target.mPushMasterSwitch = Utils.findRequiredViewAsType(source, R.id.pushMasterSwitch, "field 'mPushMasterSwitch'", SwitchView.class);
        target.mFaceLabelText = Utils.findRequiredViewAsType(source, R.id.faceLabel, "field 'mFaceLabelText'", TextView.class);
        // The face view is both a bound field and a click source, so it is found once, cast
        // separately and then given its listener.
        view = Utils.findRequiredView(source, R.id.face, "field 'mFaceImage' and method 'onViewClicked'");
        target.mFaceImage = Utils.castView(view, R.id.face, "field 'mFaceImage'", ImageView.class);
        faceView = view;
        // Every click listener forwards to the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteFace, "field 'mDeleteFaceImage' and method 'onViewClicked'");
        target.mDeleteFaceImage = Utils.castView(view, R.id.deleteFace, "field 'mDeleteFaceImage'", ImageView.class);
        deleteFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Commit has no field, only a click listener, so its description names just the method.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        House2MemberModifyActivity target = this.target;
        // A second unbind call throws instead of silently dereferencing views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressBookImage = null;
        target.mNameEdit = null;
        target.mNoEdit = null;
        target.mTypeText = null;
        target.mPushMasterSwitch = null;
        target.mFaceLabelText = null;
        target.mFaceImage = null;
        target.mDeleteFaceImage = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        faceView.setOnClickListener(null);
        faceView = null;
        deleteFaceView.setOnClickListener(null);
        deleteFaceView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}

/*
 * Binds MyHouseChoiceRoomActivity's filter field, search button and room list from a root view,
 * and routes search button clicks to onViewClicked through a debouncing listener. The constructor
 * fills the fields. unbind clears them along with the click listener, and it may run once: a
 * second call throws IllegalStateException.
 */
package com.eltenor.owner.module.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.ClearEditText;

public class MyHouseChoiceRoomActivity_ViewBinding implements Unbinder {
    private MyHouseChoiceRoomActivity target;
    /**
     * Kept only so unbind can detach the click listener from this same view.
     */
    private View rightTvView;

    @UiThread
    public MyHouseChoiceRoomActivity_ViewBinding(MyHouseChoiceRoomActivity myHouseChoiceRoomActivity, View view) {
        this.target = myHouseChoiceRoomActivity;
        myHouseChoiceRoomActivity.mFilterEdit = Utils.findRequiredViewAsType(view, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        // Looked up once and used both as the mRightTv field and as the click target. The
        // description string names both uses for the error raised when the view is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
        myHouseChoiceRoomActivity.mRightTv = Utils.castView(findRequiredView, R.id.right_tv, "field 'mRightTv'", TextView.class);
        this.rightTvView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                myHouseChoiceRoomActivity.onViewClicked(view2);
            }
        });
        myHouseChoiceRoomActivity.mRoomNoRv = Utils.findRequiredViewAsType(view, R.id.building_rv, "field 'mRoomNoRv'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyHouseChoiceRoomActivity myHouseChoiceRoomActivity = this.target;
        if (myHouseChoiceRoomActivity != null) {
            this.target = null;
            myHouseChoiceRoomActivity.mFilterEdit = null;
            myHouseChoiceRoomActivity.mRightTv = null;
            myHouseChoiceRoomActivity.mRoomNoRv = null;
            this.rightTvView.setOnClickListener(null);
            this.rightTvView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

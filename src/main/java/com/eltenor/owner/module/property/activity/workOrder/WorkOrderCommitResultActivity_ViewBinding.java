/*
 * Connects the result activity's confirm button to its onViewClicked method and removes that link
 * on unbind. The constructor requires a view with id confirm under source, or
 * Utils.findRequiredView fails. unbind may run only once.
 */
package com.eltenor.owner.module.property.activity.workOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class WorkOrderCommitResultActivity_ViewBinding implements Unbinder {

    private WorkOrderCommitResultActivity target;

    private View confirmView;

    @UiThread
    public WorkOrderCommitResultActivity_ViewBinding(final WorkOrderCommitResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start the navigation in onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener stops the button from holding a reference to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

/*
 * Binds ModifyMobileEditActivity's views. It looks up the label, the mobile field and the commit
 * view, and findRequired* fails when a view is missing or has the wrong type. Commit clicks are
 * routed through a debouncing listener to onViewClicked. unbind clears the fields and the listener
 * once; a second call throws IllegalStateException.
 */
package com.eltenor.owner.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class ModifyMobileEditActivity_ViewBinding implements Unbinder {
    private ModifyMobileEditActivity target;

    private View commitView;

    @UiThread
    public ModifyMobileEditActivity_ViewBinding(final ModifyMobileEditActivity target, View source) {
        this.target = target;

        View view;
        target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabelText'", TextView.class);
        target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        // Rapid repeat clicks are dropped, so one tap opens the confirm dialog only once.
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
        ModifyMobileEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the bindings as released for the check above.
        this.target = null;

        target.mLabelText = null;
        target.mMobileEdit = null;

        // Removing the listener drops the reference to the activity held by the anonymous class.
        commitView.setOnClickListener(null);
        commitView = null;

    }
}

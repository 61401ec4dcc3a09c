/*
 * Binds ModifyMobileConfirmActivity's views. It looks up the mobile text, the captcha field and
 * the commit view, and findRequired* fails when a view is missing or has the wrong type. Clicks on
 * commit are routed through a debouncing listener to onViewClicked. unbind undoes all of this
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

public class ModifyMobileConfirmActivity_ViewBinding implements Unbinder {
    private ModifyMobileConfirmActivity target;

    private View commitView;

    @UiThread
    public ModifyMobileConfirmActivity_ViewBinding(final ModifyMobileConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.mMobileText = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileText'", TextView.class);
        target.mCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mCaptchaEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not submit
        // twice.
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
        ModifyMobileConfirmActivity target = this.target;
        // target is cleared below, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMobileText = null;
        target.mCaptchaEdit = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;

    }
}

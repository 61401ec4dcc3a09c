/*
 * Connects InstructionsActivity's instructions text view to its onViewClicked handler, and undoes
 * both the listener and the stored view reference on unbind.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class InstructionsActivity_ViewBinding implements Unbinder {
    private InstructionsActivity target;

    private View instructionsText;

    @UiThread
    public InstructionsActivity_ViewBinding(final InstructionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.instructions_text, "method 'onViewClicked'");
        instructionsText = view;
        // The handler is wrapped in ButterKnife's debouncing listener, which drops repeat clicks
        // that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InstructionsActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        instructionsText.setOnClickListener(null);
        instructionsText = null;
    }
}

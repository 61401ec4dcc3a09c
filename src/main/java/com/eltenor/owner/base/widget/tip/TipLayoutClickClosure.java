/*
 * An AspectJ around-closure that, when the click aspect proceeds, calls
 * CloseClickListener.hideClose with the listener, view and join point stored in its state.
 */
package com.eltenor.owner.base.widget.tip;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class TipLayoutClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public TipLayoutClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor-supplied state, ignoring the args passed to run.
        Object[] state = this.state;
        CloseClickListener.hideClose((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Lets the around advice complete a click by calling CloseClickListener.closeOnClick.
 */
package com.eltenor.owner.platform.call.rh.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class OnClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args; the listener, view and join point come from the state array, in that
        // order.
        Object[] state = this.state;
        CloseClickListener.closeOnClick((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

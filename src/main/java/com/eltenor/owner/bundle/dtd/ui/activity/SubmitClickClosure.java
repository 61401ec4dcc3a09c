/*
 * Lets an around advice resume an intercepted submit click: proceeding calls run, which passes the
 * stored listener, view and join point on to SubmitClickListener.handleClick.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * SubmitClickListener.handleClick.
 */
public class SubmitClickClosure extends AroundClosure {
    public SubmitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0, 1 and 2 must hold a SubmitClickListener, a View and a JoinPoint, or the casts
        // below throw ClassCastException.
        Object[] state = this.state;
        SubmitClickListener.handleClick((SubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Lets an around advice resume an intercepted today click: proceeding calls run, which passes the
 * listener, view and join point captured in state to TodayClickListener.handleClick.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * TodayClickListener.handleClick.
 */
public class TodayClickClosure extends AroundClosure {
    public TodayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // A wrong type or a wrong order in any of the three slots fails here with
        // ClassCastException.
        Object[] state = this.state;
        TodayClickListener.handleClick((TodayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

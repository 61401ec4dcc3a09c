/*
 * Holds the Today click as a closure for OnClickAspect. The time option changes only when run is
 * invoked, and run returns null because selectToday is void.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * DtdExpressActivityTodayClickListener.selectToday.
 */
public class DtdExpressActivityTodayClickInvoker extends AroundClosure {
    public DtdExpressActivityTodayClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the order {this, view, join point} set when the listener builds the
        // array.
        DtdExpressActivityTodayClickListener.selectToday((DtdExpressActivityTodayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds a Today-option click so the click advice can run its body once it decides to proceed.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DtdShoppingActivityTodayClickClosure extends AroundClosure {

    public DtdShoppingActivityTodayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is read as listener, view and join point, the order onClick builds it
        // in.
        DtdShoppingActivityTodayClickListener.handleClick((DtdShoppingActivityTodayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

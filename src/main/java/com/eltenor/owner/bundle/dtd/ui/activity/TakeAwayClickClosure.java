/*
 * Lets an around advice resume an intercepted take-away click: proceeding calls run, which hands
 * the stored handler, view and join point to
 * DtdMainActivityTakeAwayClickHandler.navigateToTakeAway.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {handler, view, joinPoint} into
 * DtdMainActivityTakeAwayClickHandler.navigateToTakeAway.
 */
public class TakeAwayClickClosure extends AroundClosure {
    public TakeAwayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args, and it returns null whatever the wrapped call produces.
        Object[] state = this.state;
        DtdMainActivityTakeAwayClickHandler.navigateToTakeAway((DtdMainActivityTakeAwayClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

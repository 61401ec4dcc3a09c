/*
 * Delays the express navigation body until OnClickAspect's around advice proceeds, then replays
 * the captured click through run.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {handler, view, joinPoint} into
 * DtdMainActivityExpressClickHandler.navigateToExpress.
 */
public class ExpressClickClosure extends AroundClosure {
    public ExpressClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args of run are ignored and the casts read the field's copy, so slot order must
        // match the handler's array.
        DtdMainActivityExpressClickHandler.navigateToExpress((DtdMainActivityExpressClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

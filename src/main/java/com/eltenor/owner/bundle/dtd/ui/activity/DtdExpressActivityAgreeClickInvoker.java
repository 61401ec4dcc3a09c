/*
 * Holds the agreement click as a closure for OnClickAspect. The flag only flips when run is
 * invoked, and run returns null because toggleAgreement is void.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * DtdExpressActivityAgreeClickListener.toggleAgreement.
 */
public class DtdExpressActivityAgreeClickInvoker extends AroundClosure {
    public DtdExpressActivityAgreeClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Each call flips activity.agreed, so running this twice for one click would restore the
        // previous value.
        DtdExpressActivityAgreeClickListener.toggleAgreement((DtdExpressActivityAgreeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

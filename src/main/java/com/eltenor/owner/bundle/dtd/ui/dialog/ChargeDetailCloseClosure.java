/*
 * Runs the close click of the charge detail dialog once the click advice proceeds. It reads the
 * listener, view and join point from the state array in that order and passes them to the
 * listener's static handleClick, which dismisses the dialog.
 */
package com.eltenor.owner.bundle.dtd.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Hands the close click body of the charge detail dialog to the around advice.
public class ChargeDetailCloseClosure extends AroundClosure {

    public ChargeDetailCloseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog.ChargeDetailCloseListener r;
        View view;
        JoinPoint linkClosure;
        r = (com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog.ChargeDetailCloseListener) state[0];
        view = (View) state[1];
        linkClosure = (JoinPoint) state[2];

        // Returns null because handleClick is void and the click has no result.
        com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog.ChargeDetailCloseListener.handleClick(r, view, linkClosure);

        return null;
    }
}

/*
 * Runs the submit click of the evaluate dialog once the click advice proceeds. It reads the
 * listener, view and join point from the state array in that order and hands them to the static
 * handleClick, which submits or closes.
 */
package com.eltenor.owner.bundle.dtd.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Hands the submit click body of the evaluate dialog to the around advice.
public class EvaluateSubmitClosure extends AroundClosure {

    public EvaluateSubmitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog.EvaluateSubmitListener r;
        View view;
        JoinPoint linkClosure;
        // Casts fail with ClassCastException if the listener packed the slots in any other order.
        r = (com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog.EvaluateSubmitListener) state[0];
        view = (View) state[1];
        linkClosure = (JoinPoint) state[2];

        com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog.EvaluateSubmitListener.handleClick(r, view, linkClosure);

        return null;
    }
}

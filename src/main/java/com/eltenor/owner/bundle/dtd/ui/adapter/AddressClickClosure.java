/*
 * Runs the address listener's click once the around advice proceeds. It reads the listener, the
 * clicked view and the join point back out of the state array and calls the listener's onClick
 * with the view, returning null.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Hands the click body of the address listener to the around advice.
public class AddressClickClosure extends AroundClosure {

    public AddressClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.eltenor.owner.bundle.dtd.ui.adapter.DtdEditSiteAddressAdapter.AddCodeClickListener r;
        View view;
        JoinPoint linkClosure;
        // The slots must be filled in the order listener, view, join point, or these casts throw
        // ClassCastException.
        r = (com.eltenor.owner.bundle.dtd.ui.adapter.DtdEditSiteAddressAdapter.AddCodeClickListener) state[0];
        view = (View) state[1];
        linkClosure = (JoinPoint) state[2];

        r.onClick(view);

        return null;
    }
}

/*
 * Closure that OnClickAspect.aroundClick receives for the close button. run reads the listener,
 * view and join point from state indices 0, 1 and 2 and calls handleCloseClick. It returns null
 * because the click handler returns nothing.
 */
package com.eltenor.owner.platform.update;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickClosure extends AroundClosure
{
    public CloseClickClosure(Object[] acvo) {
        super(acvo);
    }

    @Override
    public Object run(Object[] acvo) {
        Object[] state = this.state;
        AppUpdateHandler.UpdateDialogCallback.CloseClickListener.handleCloseClick(
                (AppUpdateHandler.UpdateDialogCallback.CloseClickListener) state[0], (View) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }

}

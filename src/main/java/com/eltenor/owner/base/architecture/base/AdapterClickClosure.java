package com.eltenor.owner.base.architecture.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of the item click listener's onClick for the click aspect.
 */
public class AdapterClickClosure extends AroundClosure {
    public AdapterClickClosure(Object[] state) {
        super(state);
    }

    /**
     * state holds {listener, view, joinPoint} in that order, as built in
     * ItemClickListener.onClick. args is not read.
     */
    @Override
    public Object run(Object[] args) {
        ItemClickListener.invokeOnClick(
                (ItemClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}

package com.eltenor.owner.base.architecture.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of the position click listener's onClick for the click aspect.
 */
public class PositionClickClosure extends AroundClosure {
    public PositionClickClosure(Object[] state) {
        super(state);
    }

    /**
     * state holds {listener, view, joinPoint} in that order, as built in
     * PositionClickListener.onClick. args is not read.
     */
    @Override
    public Object run(Object[] args) {
        BaseAdapter.PositionClickListener.invokeOnClick(
                (BaseAdapter.PositionClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}

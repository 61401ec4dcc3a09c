/*
 * Around-advice closure for the add-tile click. When the aspect proceeds, it unpacks listener,
 * view and join point from its state array, in the order AddClickListener.onClick packs them, and
 * runs the add callback.
 */
package com.eltenor.owner.base.architecture.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AddClickClosure extends AroundClosure {
    public AddClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddClickListener.runAddCallback((AddClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

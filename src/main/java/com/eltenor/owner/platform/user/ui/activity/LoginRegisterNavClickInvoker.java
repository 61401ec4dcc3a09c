/*
 * An AspectJ around-closure that, when run, ignores its arguments, passes the View in state[1] to
 * onClick of the RegisterNavListener in state[0], and returns null.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class LoginRegisterNavClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public LoginRegisterNavClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((RegisterNavListener) state[0]).onClick((View) state[1]);
        return null;
    }
}

/*
 * An AspectJ around-closure whose run ignores its arguments, calls onClick on the
 * ForgotPasswordNavListener held in state[0] with the View in state[1], and returns null.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class LoginForgotPasswordNavClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public LoginForgotPasswordNavClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ForgotPasswordNavListener) state[0]).onClick((View) state[1]);
        return null;
    }
}

package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class LoginJClickInvoker extends e.a.a.a.a {
    public LoginJClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked View and the JoinPoint, in that order; any other
        // order fails the casts.
        Object[] state = ((Object[]) this.state);
        LoginActivity.ForgotPasswordNavListener.navigateToForgotPassword((LoginActivity.ForgotPasswordNavListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

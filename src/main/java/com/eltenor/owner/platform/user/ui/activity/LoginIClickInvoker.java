package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class LoginIClickInvoker extends e.a.a.a.a {
    public LoginIClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked View and the JoinPoint, in that order; args is
        // ignored.
        Object[] state = ((Object[]) this.state);
        LoginActivity.RegisterNavListener.navigateToRegister((LoginActivity.RegisterNavListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

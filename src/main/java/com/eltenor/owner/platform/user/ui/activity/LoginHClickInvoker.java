package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class LoginHClickInvoker extends e.a.a.a.a {
    public LoginHClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked View and the JoinPoint, in that order; args is
        // ignored.
        Object[] state = ((Object[]) this.state);
        LoginActivity.LoginSubmitListener.submitLogin((LoginActivity.LoginSubmitListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

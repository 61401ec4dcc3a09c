package com.eltenor.owner.module.face.activity;

import android.view.View;

import e.a.a.a.a;

import org.aspectj.lang.JoinPoint;

public class PeopleFaceInfoClickClosure extends a {
    public PeopleFaceInfoClickClosure(Object[] results) {
        super(results);
    }

    @Override
    public Object run(Object[] args) {
        // Expects the listener, view and join point at indexes 0 to 2; any other order throws
        // ClassCastException.
        Object[] state = this.state;
        PeopleFaceInfoClickListener.checkPermissionAndCapture((PeopleFaceInfoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

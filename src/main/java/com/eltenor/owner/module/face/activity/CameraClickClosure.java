package com.eltenor.owner.module.face.activity;

import android.view.View;

import e.a.a.a.a;

import org.aspectj.lang.JoinPoint;

public class CameraClickClosure extends a {
    public CameraClickClosure(Object[] results) {
        super(results);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array in the order CameraClickListener.proceedClick builds it: listener, view,
        // join point.
        Object[] state = this.state;
        CameraClickListener.requestCameraPermission((CameraClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

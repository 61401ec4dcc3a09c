/*
 * When run, it replays a click by calling onClick on the CameraClickListener held at index 0,
 * passing the View held at index 1.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PeopleFaceInfoClickClosure extends AroundClosure {
    public PeopleFaceInfoClickClosure(Object[] results) {
        super(results);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((CameraClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}

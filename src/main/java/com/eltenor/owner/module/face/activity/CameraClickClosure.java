/*
 * Holds the listener, clicked view and join point so that, when the face acquisition protocol
 * advice proceeds, run resumes the camera click by calling requestCameraPermission with them.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CameraClickClosure extends AroundClosure {
    public CameraClickClosure(Object[] results) {
        super(results);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array in the order PeopleFaceStartActivityCameraClickListener.proceedClick
        // builds it: listener, view, join point.
        Object[] state = this.state;
        PeopleFaceStartActivityCameraClickListener.requestCameraPermission((PeopleFaceStartActivityCameraClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The wrapped click handler returns nothing, so null is the only result.
        return null;
    }
}

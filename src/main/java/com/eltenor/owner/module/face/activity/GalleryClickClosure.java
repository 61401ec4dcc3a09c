/*
 * Carries the gallery click's listener, view and join point; run resumes the click by requesting
 * storage permission once the protocol advice proceeds through it.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class GalleryClickClosure extends AroundClosure {
    public GalleryClickClosure(Object[] results) {
        super(results);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GalleryClickListener.requestGalleryPermission((GalleryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.eltenor.owner.module.face.activity;

import android.view.View;

import e.a.a.a.a;

import org.aspectj.lang.JoinPoint;

public class GalleryClickClosure extends a {
    public GalleryClickClosure(Object[] results) {
        super(results);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array in the order GalleryClickListener.proceedClick builds it: listener,
        // view, join point.
        Object[] state = this.state;
        GalleryClickListener.requestGalleryPermission((GalleryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

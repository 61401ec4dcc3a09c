/*
 * Click listener for the adapter's add tile. Every click is routed through OnClickAspect's around
 * advice. onClick builds a join point from the static part prepared once at class load, packs
 * itself, the view and that join point into an AddClickClosure, and hands it to the aspect. Only
 * if the aspect proceeds does runAddCallback fire the adapter's AddPhotoListener, and only when
 * one is set.
 */
package com.eltenor.owner.base.architecture.widget;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AddClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final AppPicturePhotoAdapter adapter;

    AddClickListener(AppPicturePhotoAdapter adapter) {
        this.adapter = adapter;

    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("AppPicturePhotoAdapter.java",
                AddClickListener.class);
        // The static part describes a one-argument onClick(View) on AppPicturePhotoAdapter$1. That
        // signature is what the aspect observes, not this class's own name.
        joinPoint = builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick",
                        "com.eltenor.owner.base.architecture.widget.AppPicturePhotoAdapter$1",
                        "android.view.View", "v", "", "void"), 139);
    }

    static final void runAddCallback(AddClickListener addClickListener,
                                     View v, JoinPoint joinPoint) {

        // addListener is read at click time, so a listener set after binding still takes effect.
        if (addClickListener.adapter.addListener != null) {
            addClickListener.adapter.addListener.onAddClick();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(AddClickListener.joinPoint, this,
                    this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = new Object[] {this, v, joinPoint};
            aspect.aroundClick(new AddClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates unchanged instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

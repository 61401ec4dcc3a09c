/*
 * Opens the photo preview at the first picture when the activity has photos, after the same click
 * throttle as the verify button. onClick makes a join point, and throttleClick proceeds for a
 * SkipThrottle method, a view that cannot be found, a first click or an elapsed interval. Each
 * accepted click's time is stored in the view's tag under key -7; other clicks are dropped.
 */
package com.eltenor.owner.module.article;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

class PhotoPreviewClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    PhotoPreviewClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Called once from the static initializer; all clicks share the resulting static part.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ArticleDetailActivity.java", PhotoPreviewClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.article.ArticleDetailActivity$4", "android.view.View", "v", "", "void"), 324);
    }

    /**
     * Does nothing while articlePhotos is null or empty, for example before the detail loads or
     * for a record without pictures. Otherwise it always starts the preview at index 0.
     */
    private static final void openPhotos(PhotoPreviewClickListener photoPreviewClickListener, View view, org.aspectj.lang.JoinPoint aj$thisJoinPoint) {
        if (photoPreviewClickListener.activity.articlePhotos != null && photoPreviewClickListener.activity.articlePhotos.size() > 0) {
            photoPreviewClickListener.activity.openPhotoPreview(0, photoPreviewClickListener.activity.articlePhotos);
        }
    }

    private static final void throttleClick(PhotoPreviewClickListener photoPreviewClickListener, View view, org.aspectj.lang.JoinPoint aj$thisJoinPoint, OnClickAspect aspectOfAClick, org.aspectj.lang.ProceedingJoinPoint aj$target) {
        // Marks that openPhotos has started, so the catch path does not open the preview twice.
        boolean proceeded = false;
        try {
            org.aspectj.lang.Signature joinPointSignature = aj$target.getSignature();
            if (joinPointSignature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method mcurrentMethod = ((org.aspectj.lang.reflect.MethodSignature) joinPointSignature).getMethod();
                boolean hasAnnotation = mcurrentMethod != null && mcurrentMethod.isAnnotationPresent(SkipThrottle.class);
                if (hasAnnotation) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openPhotos(photoPreviewClickListener, view, aj$target);
                    return;
                }
            }
            Object[] aj$tempView = aj$target.getArgs();
            View view1 = aspectOfAClick.findClickedView(aj$tempView);
            if (view1 == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                openPhotos(photoPreviewClickListener, view, aj$target);
                return;
            }

            // No stored time means a first click: it is accepted and stamped.
            Long lastClickTime = (Long) view1.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                view1.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                openPhotos(photoPreviewClickListener, view, aj$target);
            } else if (aspectOfAClick.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                view1.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                openPhotos(photoPreviewClickListener, view, aj$target);
            } else {
                // Too soon: the message is built but nothing opens, and the stamp stays unchanged.
                OnClickAspect.getTagKey();
                String tipMessage = "throttle the click event, view id = " + view1.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            String msg = e.getMessage();
            if (!proceeded) {
                openPhotos(photoPreviewClickListener, view, aj$target);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Passes this listener and the clicked view to the throttle as a join point.
        org.aspectj.lang.JoinPoint forJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
        throttleClick(this, view, forJoinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) forJoinPoint);
    }
}

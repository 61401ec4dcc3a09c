/*
 * Handles a gallery button click in stages: a click throttle, then the face acquisition protocol
 * advice, then a storage permission request, then a single-image picker whose result goes to
 * PhotoResultListener. onClick builds a join point from a static part made once in the class
 * initializer. throttleClick decides whether the click goes on. proceedClick packs listener, view
 * and join point into a GalleryClickClosure for
 * ReadFaceAcquisitionProtocolAspect.aroundShowProtocol, and that closure's run calls
 * requestGalleryPermission. The time of the last accepted click is shared through the clicked
 * view's tag.
 */
package com.eltenor.owner.module.face.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.aspect.ReadFaceAcquisitionProtocolAspect;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

class GalleryClickListener implements View.OnClickListener {

    /**
     * Supplies strings, the host activity and the permission service; PhotoResultListener also
     * reads its house member and finishes it.
     */
    final PeopleFaceStartActivity activity;

    private void openGallery() {
        // Still images only, with no GIFs and no camera tile, shown four per row in portrait; one
        // image can be chosen.
        PictureSelector.create(activity.getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngine.create())
                .setCompressEngine(new CompressEngine())
                .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(activity.getContext()))
                .setRecyclerAnimationMode(2)
                .isMaxSelectEnabledMask(true)
                .setImageSpanCount(4)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isGif(false)
                .forResult(new PhotoResultListener(this));
    }

    /**
     * Only storage is requested, unlike the camera path. openGallery runs only if the permission
     * service calls it back.
     */
    static final void requestGalleryPermission(GalleryClickListener listener, View view, JoinPoint joinPoint) {
        PermissionExtra extra = new PermissionExtra(
                listener.activity.getString(R.string.request_permission),
                listener.activity.getString(R.string.permission_choose_photo_info),
                listener.activity.getString(R.string.permission_choose_photo_confirm),
                listener::openGallery);
        // The single PermissionItem pairs the storage title and label with the one Android
        // permission asked for.
        listener.activity.permissionService.requestPermissions(listener.activity.getAppCompat(),
                extra,
                new PermissionItem(
                        listener.activity.getString(R.string.permission_item_storage_title),
                        listener.activity.getString(R.string.permission_item_storage_label),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
    }

    private static final void proceedClick(GalleryClickListener listener, View view, JoinPoint joinPoint) {
        try {
            ReadFaceAcquisitionProtocolAspect aspect = ReadFaceAcquisitionProtocolAspect.getInstance();
            // The order must match what GalleryClickClosure.run reads: listener, view, join point.
            Object[] state = {listener, view, joinPoint};
            // aroundShowProtocol gets a ProceedingJoinPoint bound to this closure, so the
            // permission request happens only when the advice proceeds through it.
            aspect.aroundShowProtocol(new GalleryClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable, checked ones included, back up unchanged without
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * A click goes through if its method has SkipThrottle, if no view is found, if the view has no
     * stored time, or if isIntervalElapsed accepts that time; otherwise it is dropped.
     */
    private static final void throttleClick(GalleryClickListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // When the signature is not a MethodSignature, the SkipThrottle check is passed over
            // and normal throttling applies.
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // Methods marked with SkipThrottle are never throttled
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceedClick(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // The view is looked up among the join point's arguments, which here are the single
            // View given to onClick.
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            // The time of the last accepted click is kept in the view's tag -7
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                // On the first click on this view, the current time is stored so that the next
                // click is measured from it.
                clickedView.setTag(-7, System.currentTimeMillis());
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                // The time is refreshed only on accepted clicks, so dropped clicks do not move the
                // window. For example, after a click accepted at 1000 ms, a click at 1200 ms that
                // is dropped leaves 1000 as the reference.
                clickedView.setTag(-7, System.currentTimeMillis());
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            // Reaching here drops the click: proceedClick is not called and the tag keeps its
            // earlier time.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable throwable) {
            // Any failure in the throttle logic lets the click through rather than losing it.
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
            proceedClick(listener, view, proceedingJoinPoint);
        }
    }

    /**
     * A static description of onClick's execution, shared by every instance and set in the static
     * initializer before any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PeopleFaceStartActivity.java", GalleryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceStartActivity$2",
                        "android.view.View", "v", "", "void"), 87);
    }

    GalleryClickListener(PeopleFaceStartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Each click gets a new join point, with this listener as both this and target and the
        // clicked view as its only argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The cast holds because Factory.makeJP builds a join point that also implements
        // ProceedingJoinPoint.
        throttleClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable can be thrown
     * undeclared; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package com.eltenor.owner.module.face.activity;

import android.Manifest;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.aspect.ReadFaceAcquisitionProtocolAspect;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;

import e.a.a.b.b_2;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

class CameraClickListener implements View.OnClickListener {
    final PeopleFaceStartActivity activity;

    CameraClickListener(PeopleFaceStartActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the camera screen before finishing this one and hands on houseMember, which may be
     * null.
     */
    private void openFaceCamera() {
        ARouter.getInstance().build("/App/ActivityFaceCamera")
                .withSerializable("data", activity.houseMember)
                .navigation(activity.getActivity());
        activity.finish();
    }

    /**
     * Asks for storage and camera together. openFaceCamera is passed as a method reference, so it
     * runs only if the permission service calls it.
     */
    static final void requestCameraPermission(CameraClickListener listener, View view, JoinPoint joinPoint) {
        PermissionExtra extra = new PermissionExtra(
                listener.activity.getString(R.string.request_permission),
                listener.activity.getString(R.string.permission_camera_info),
                listener.activity.getString(R.string.permission_camera_confirm),
                listener::openFaceCamera);

        listener.activity.permissionService.requestPermissions(listener.activity.getAppCompat(), extra,
                new PermissionItem(
                        listener.activity.getString(R.string.permission_item_storage_title),
                        listener.activity.getString(R.string.permission_item_storage_label),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                new PermissionItem(
                        listener.activity.getString(R.string.permission_item_camera_title),
                        listener.activity.getString(R.string.permission_item_camera_label),
                        new String[]{Manifest.permission.CAMERA}));

    }

    /**
     * Runs the click body through ReadFaceAcquisitionProtocolAspect. The state order listener,
     * view, join point must match what CameraClickClosure reads.
     */
    private static final void proceedClick(CameraClickListener listener, View view, JoinPoint joinPoint) {
        try {
            ReadFaceAcquisitionProtocolAspect aspect = ReadFaceAcquisitionProtocolAspect.aspectOf();
            Object[] state = {listener, view, joinPoint};
            aspect.around(new CameraClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A click goes through if its method has SkipThrottle, if no view is found, if the view has no
     * stored time, or if canClick accepts that time; otherwise it is dropped.
     */
    private static final void throttleClick(CameraClickListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // Methods marked with SkipThrottle are never throttled
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getLogTag();
                    proceedClick(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.getClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getLogTag();
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            // The time of the last accepted click is kept in the view's tag -7
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // The first click on a view is always accepted and starts its timer.
            if (lastClickTime == null) {
                OnClickAspect.getLogTag();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (aspect.canClick(lastClickTime)) {
                OnClickAspect.getLogTag();
                // The time is refreshed only on accepted clicks, so dropped clicks do not extend
                // the wait.
                clickedView.setTag(-7, System.currentTimeMillis());
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            OnClickAspect.getLogTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable throwable) {
            // Any failure in the check, such as a non-Long value under tag -7, lets the click
            // through instead of losing it.
            throwable.printStackTrace();
            OnClickAspect.getLogTag();
            throwable.getMessage();
            proceedClick(listener, view, proceedingJoinPoint);
        }
    }

    /**
     * Set once in the static block, before any instance can call onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        b_2 factory = new b_2("PeopleFaceStartActivity.java", CameraClickListener.class);
        clickJoinPoint = factory.g("method-execution",
                factory.f("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceStartActivity$1",
                        "android.view.View", "v", "", "void"), 71);
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the join point is not a ProceedingJoinPoint.
        JoinPoint joinPoint = b_2.c(clickJoinPoint, this, this, v);
        throttleClick(this, v, joinPoint, OnClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Handles taps on the face enrolment start screen's camera button. onClick builds a join point and
 * calls throttleClick, which applies OnClickAspect's throttling rules itself. A click that passes
 * goes to proceedClick, which puts the listener, view and join point in a CameraClickClosure and
 * hands it to ReadFaceAcquisitionProtocolAspect's around advice. requestCameraPermission asks for
 * storage and camera permissions and passes openFaceCamera as the confirm action. openFaceCamera
 * opens the face camera page with the activity's house member, then finishes the activity. The
 * static initializer must build clickJoinPoint before any click.
 */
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

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

class PeopleFaceStartActivityCameraClickListener implements View.OnClickListener {
    final PeopleFaceStartActivity activity;

    PeopleFaceStartActivityCameraClickListener(PeopleFaceStartActivity activity) {
        this.activity = activity;
    }

    /**
     * The house member goes to the camera page as the serializable extra "data".
     */
    private void openFaceCamera() {
        ARouter.getInstance().build("/App/ActivityFaceCamera")
                .withSerializable("data", activity.houseMember)
                .navigation(activity.getActivity());
        // finish runs right after navigation starts, so the start screen does not stay beneath the
        // camera page.
        activity.finish();
    }

    static final void requestCameraPermission(PeopleFaceStartActivityCameraClickListener listener, View view, JoinPoint joinPoint) {
        // The texts come from the request_permission, permission_camera_info and
        // permission_camera_confirm resources, and openFaceCamera is the action.
        PermissionExtra extra = new PermissionExtra(
                listener.activity.getString(R.string.request_permission),
                listener.activity.getString(R.string.permission_camera_info),
                listener.activity.getString(R.string.permission_camera_confirm),
                listener::openFaceCamera);

        // Storage and camera are requested in one call, each item with its own title and label,
        // against the activity's AppCompat host.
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

    private static final void proceedClick(PeopleFaceStartActivityCameraClickListener listener, View view, JoinPoint joinPoint) {
        try {
            ReadFaceAcquisitionProtocolAspect aspect = ReadFaceAcquisitionProtocolAspect.getInstance();
            Object[] state = {listener, view, joinPoint};
            // The protocol advice receives the closure and decides whether the click body runs.
            aspect.aroundShowProtocol(new CameraClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A click goes through if its method has SkipThrottle, if no view is found, if the view has no
     * stored time, or if isIntervalElapsed accepts that time; otherwise it is dropped.
     */
    private static final void throttleClick(PeopleFaceStartActivityCameraClickListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // proceeded separates failures inside the click body from failures in the throttling
        // checks. Failures in the click body are rethrown. After a failure in the checks, the
        // click still proceeds.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // Methods marked with SkipThrottle are never throttled
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    // Clicks on such methods neither read nor update the view's stored click time.
                    proceedClick(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // The clicked view is found among the join point's arguments, not taken from the view
            // parameter.
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            // The time of the last accepted click is kept in the view's tag -7
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                // On the first click on this view, now is stored, so the next click is measured
                // from it.
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            // isIntervalElapsed judges the stored time. On acceptance the stored time moves to
            // now, so the wait restarts from each accepted click.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedClick(listener, view, proceedingJoinPoint);
                return;
            }
            // The click is too soon and is dropped. The stored time is left as it was, so repeated
            // taps do not lengthen the wait.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable throwable) {
            if (proceeded) {
                throw rethrow(throwable);
            }
            // A failure in the checks is printed and the click still goes through once, so the
            // fault does not swallow the tap.
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
            proceedClick(listener, view, proceedingJoinPoint);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PeopleFaceStartActivity.java", PeopleFaceStartActivityCameraClickListener.class);
        // This describes public void onClick(View v), the signature throttleClick checks for
        // SkipThrottle.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceStartActivity$1",
                        "android.view.View", "v", "", "void"), 71);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The join point is cast to ProceedingJoinPoint. throttleClick reads its signature and
        // arguments, then passes it on as the closure's join point.
        throttleClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Rethrows checked throwables unwrapped, as onClick cannot declare them. The return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

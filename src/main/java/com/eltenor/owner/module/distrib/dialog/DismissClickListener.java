/*
 * Closes the clipboard channel dialog when its close view is clicked, but only once a click
 * throttle lets the click through. onClick wraps the clicked view in an AspectJ join point, built
 * from the static part prepared at class load, and hands it with the shared OnClickAspect instance
 * to throttleAndDispatch. That method either calls dismissDialog or drops the click. The time of
 * the last accepted click is kept as a tag on the clicked view itself.
 */
package com.eltenor.owner.module.distrib.dialog;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

// dismiss button -> close dialog, should be throttled
class DismissClickListener implements View.OnClickListener {
    /**
     * Package-private dialog fields are reached through this reference; dismissDialog only needs
     * dismiss().
     */
    private final DistribClipboardRecDialog dialog;

    DismissClickListener(DistribClipboardRecDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // v is the join point's only argument, so findClickedView later sees an array holding just
        // v; this listener is passed as both the executing object and the target.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        throttleAndDispatch(this, v, point, OnClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void dismissDialog(DismissClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    private static final void throttleAndDispatch(DismissClickListener listener, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before each dismissDialog call, not after it, so a throw from inside dismiss
        // still counts as dispatched.
        boolean proceeded = false;
        try {
            // 获取指定标识,支持AOP区分抛开交互控制
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A null Method counts as not annotated, so the click falls through to the
                // throttle checks.
                boolean isOpenControll = method != null && method.isAnnotationPresent(SkipThrottle.class);

                if (isOpenControll) {
                    // 跳过点击事件控制,直接分发处理
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    dismissDialog(listener, v, proceedingJoinPoint);
                    return;
                }
            }

            // 执行节流逻辑
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            // With no view among the arguments there is nothing to stamp, so the dialog closes
            // unthrottled.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                dismissDialog(listener, v, proceedingJoinPoint);
                return;
            }

            // The last accepted click time lives on the view under tag key -7, so every listener
            // that uses the same view and key shares it; a tag of another type makes this cast
            // throw, and the catch then dismisses anyway.
            Long lastTime = (Long) clickedView.getTag(-7);
            if (lastTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                dismissDialog(listener, v, proceedingJoinPoint);
                return;
            }

            // The stamp moves only when a click passes, so dropped clicks never extend the wait:
            // after an accepted click at 0 ms, clicks at 100 and 200 ms are both measured against
            // 0.
            if (aspect.isIntervalElapsed(lastTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                dismissDialog(listener, v, proceedingJoinPoint);
                return;
            }

            // Reaching here means the interval has not elapsed: nothing is dismissed and the
            // stored time stays as it was.
            OnClickAspect.getTagKey();
            String msg = "throttle the click event, view id = " + clickedView.getId();

        } catch (Throwable e) {
            // This also catches exceptions thrown by the dismissDialog calls inside the try; it
            // then runs here only if it had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                dismissDialog(listener, v, proceedingJoinPoint);
            }
        }
    }

    // onClick 的切点静态信息
    private static JoinPoint.StaticPart joinPoint;
    static {
        // Runs on class load, so joinPoint is set before any instance can receive a click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory builder = new Factory("DistribClipboardRecDialog.java", DismissClickListener.class);
        joinPoint =
                builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.distrib.dialog.DistribClipboardRecDialog$2", "android.view.View", "v", "", "void"), 48);
    }

}

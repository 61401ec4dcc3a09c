/*
 * Closes the current DialogUtil dialog when a close button is tapped, after the per-view click
 * throttle that this package's listeners share. onClick wraps the tap in an AspectJ join point and
 * hands it to throttleClick. throttleClick runs dismissDialog at most once per accepted tap, with
 * view tag -7 carrying the last accepted time. Only the dialog is dismissed; loadingView and
 * running stairs tasks are left as they are.
 */
package com.eltenor.owner.dialog;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

class DismissClickListener implements View.OnClickListener{
    /**
     * Created in the static block before any instance exists, and reused for every tap.
     */
    private static JoinPoint.StaticPart pointcut;
    final DialogUtil dialogUtil;

    static {
        initPointcut();
    }

    DismissClickListener(DialogUtil dialogUtil){
        this.dialogUtil = dialogUtil;
    }

    private static void initPointcut(){
        Factory factory = new Factory("DialogUtil.java", DismissClickListener.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.utils.DialogUtil$6", "android.view.View", "v", "", "void"),
                224);
    }

    private static void dismissDialog(DismissClickListener listener,View v,JoinPoint joinPoint){
        // Reaches whatever dialog DialogUtil holds at tap time, which may be newer than the one
        // this button sits in.
        listener.dialogUtil.dismissDialog();
    }

    // Drops a click that comes too soon after the last one on the same view
    private static void throttleClick(DismissClickListener listener,View v,JoinPoint joinPoint,OnClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint){
        // Marks that dismissDialog has started, so a failure inside it is printed and not followed
        // by a second dismissal.
        boolean proceeded = false;
        try {
            boolean ignore = false;
            Signature signature = proceedingJoinPoint.getSignature();
            if(signature instanceof MethodSignature){
                MethodSignature methodSignature = (MethodSignature)signature;
                Method method = methodSignature.getMethod();
                if(method != null){
                    // SkipThrottle on the signature's method bypasses the timestamp check
                    // entirely.
                    ignore = method.isAnnotationPresent(SkipThrottle.class);
                }
            }

            if (ignore) {
                OnClickAspect.getTagKey();
                proceeded = true;
                dismissDialog(listener,v,proceedingJoinPoint);
                return;
            }

            // A tap whose join point carries no View cannot be timed and is let through.
            View view = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                dismissDialog(listener,v,proceedingJoinPoint);
                return;
            }

            // tag -7 holds the time of the last accepted click
            Long lastClickTime = (Long) view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                dismissDialog(listener,v,proceedingJoinPoint);
                return;
            }

            // OnClickAspect decides what counts as long enough; on acceptance the stamp moves to
            // this tap.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                dismissDialog(listener,v,proceedingJoinPoint);
                return;
            }

            // Taps that come too soon end here with no dismissal and an unchanged stamp, so a
            // burst of taps is measured from its first accepted tap.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + view.getId();

        }catch (Throwable e){
            // Any Throwable in this method still ends with the dialog being dismissed, if the body
            // had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                dismissDialog(listener,v,proceedingJoinPoint);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The tapped view becomes the join point's only argument, which is what findClickedView
        // searches.
        JoinPoint joinPoint = Factory.makeJP(pointcut,this,this,view);
        OnClickAspect clickAspect = OnClickAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        DismissClickListener.throttleClick(this,view,joinPoint,clickAspect,proceedingJoinPoint);
    }
}

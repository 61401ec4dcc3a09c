/*
 * Delivers the typed text of the floor-input dialog when its confirm button is tapped, after a
 * per-view click throttle. onClick wraps each tap in an AspectJ join point and passes it to
 * throttleClick. throttleClick uses the SkipThrottle annotation, the clicked view and that view's
 * tag -7 timestamp to decide whether confirmInput runs, and confirmInput then reports to the
 * InputCallback.
 */
package com.eltenor.owner.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

class ConfirmInputClickListener implements View.OnClickListener{
    /**
     * Built once when the class loads; every tap combines it with this listener and the view into
     * a new join point.
     */
    private static JoinPoint.StaticPart pointcut;
    final DialogUtil dialogUtil;
    final EditText editText;
    final DialogUtil.InputCallback callback;

    static {
        initPointcut();
    }

    ConfirmInputClickListener(DialogUtil dialogUtil,EditText editText,DialogUtil.InputCallback callback){
        this.dialogUtil = dialogUtil;
        this.editText = editText;
        this.callback = callback;
    }

    private static void initPointcut(){
        // The method signature built here is the one throttleClick later inspects for the
        // SkipThrottle annotation.
        Factory factory = new Factory("DialogUtil.java", ConfirmInputClickListener.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.utils.DialogUtil$10", "android.view.View", "v", "", "void"),
                283);
    }

    private static void confirmInput(ConfirmInputClickListener listener,View v,JoinPoint joinPoint){
        // Text is read at tap time, so the latest typing is sent; TextUtils.isEmpty is true only
        // for null or zero length, so a string of spaces still goes to onConfirm.
        String floorStr = listener.editText.getText().toString();
        if (TextUtils.isEmpty(floorStr)) {
            listener.callback.onEmpty("请输入楼层");
        } else {
            listener.callback.onConfirm(floorStr);
        }
    }

    // Drops a click that comes too soon after the last one on the same view
    private static void throttleClick(ConfirmInputClickListener listener,View v,JoinPoint joinPoint,OnClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint){
        // Set before the action runs, so an exception thrown inside confirmInput is printed by the
        // catch block without the input being sent a second time.
        boolean delivered = false;
        try {
            boolean ignore = false;
            Signature signature = proceedingJoinPoint.getSignature();
            if(signature instanceof MethodSignature){
                MethodSignature methodSignature = (MethodSignature)signature;
                Method method = methodSignature.getMethod();
                if(method != null){
                    ignore = method.isAnnotationPresent(SkipThrottle.class);
                }
            }

            if (ignore) {
                OnClickAspect.getTagKey();
                delivered = true;
                confirmInput(listener,v,proceedingJoinPoint);
                return;
            }

            // With no View among the join point's arguments there is nowhere to keep a timestamp,
            // so the tap is not throttled.
            View view = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.getTagKey();
                delivered = true;
                confirmInput(listener,v,proceedingJoinPoint);
                return;
            }

            // tag -7 holds the time of the last accepted click
            Long lastClickTime = (Long) view.getTag(-7);
            // No stored time means no tap on this view has been accepted yet, so this one is
            // accepted and stamped.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                delivered = true;
                confirmInput(listener,v,proceedingJoinPoint);
                return;
            }

            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                delivered = true;
                confirmInput(listener,v,proceedingJoinPoint);
                return;
            }

            // A tap judged too soon is dropped and the stored time is kept, so the window counts
            // from the last accepted tap: if 1000 is stored and a tap at 1200 is dropped, a later
            // tap is still compared with 1000.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + view.getId();
            return;

        }catch (Throwable e){
            // A Throwable raised before the input is delivered still ends with confirmInput being run.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!delivered) {
                confirmInput(listener,v,proceedingJoinPoint);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The clicked view is the join point's only argument, which is where findClickedView
        // searches for it.
        JoinPoint joinPoint = Factory.makeJP(pointcut,this,this,view);
        OnClickAspect clickAspect = OnClickAspect.getInstance();
        // The cast relies on the object from Factory.makeJP also implementing ProceedingJoinPoint.
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        ConfirmInputClickListener.throttleClick(this,view,joinPoint,clickAspect,proceedingJoinPoint);
    }
}

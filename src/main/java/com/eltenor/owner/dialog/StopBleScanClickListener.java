/*
 * Ends a scan when the scan-loading dialog's close button is tapped. onClick wraps the tap in an
 * AspectJ join point. throttleClick admits it only on SkipThrottle, a missing view, a first tap or
 * an elapsed interval tracked in view tag -7. resetAndStopBleScan then clears loadingView, cancels
 * StairsTaskManager work, stops BLE scanning and dismisses the dialog, with no BLE disconnect.
 */
package com.eltenor.owner.dialog;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.module.ble.manager.BleManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

class StopBleScanClickListener implements View.OnClickListener{
    /**
     * Static part created once at class load and shared by every tap.
     */
    private static JoinPoint.StaticPart pointcut;
    final DialogUtil dialogUtil;

    static {
        initPointcut();
    }

    StopBleScanClickListener(DialogUtil dialogUtil){
        this.dialogUtil = dialogUtil;
    }

    private static void initPointcut(){
        Factory factory = new Factory("DialogUtil.java", StopBleScanClickListener.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.utils.DialogUtil$2", "android.view.View", "v", "", "void"),
                129);
    }

    private static void resetAndStopBleScan(StopBleScanClickListener listener,View v,JoinPoint joinPoint){
        // Clearing loadingView first leaves later loading calls without a panel until a new
        // loading dialog sets one.
        listener.dialogUtil.loadingView = null;
        StairsTaskManager.getInstance().cancel();
        // Only scanning is stopped; any BLE connection is not closed here.
        BleManager.getInstance().stopScan();
        listener.dialogUtil.hideLoading();
        listener.dialogUtil.dismissDialog();
    }

    // Drops a click that comes too soon after the last one on the same view
    private static void throttleClick(StopBleScanClickListener listener,View v,JoinPoint joinPoint,OnClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint){
        // Raised before the teardown starts, so the catch block never repeats a teardown that
        // failed midway.
        boolean proceeded = false;
        try {
            boolean ignore = false;
            Signature signature = proceedingJoinPoint.getSignature();
            if(signature instanceof MethodSignature){
                MethodSignature methodSignature = (MethodSignature)signature;
                Method method = methodSignature.getMethod();
                if(method != null){
                    // With SkipThrottle on the signature's method, the timing checks are skipped.
                    ignore = method.isAnnotationPresent(SkipThrottle.class);
                }
            }

            if (ignore) {
                OnClickAspect.getTagKey();
                proceeded = true;
                resetAndStopBleScan(listener,v,proceedingJoinPoint);
                return;
            }

            // A join point whose arguments hold no View leaves nothing to stamp, so the tap
            // proceeds.
            View view = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                resetAndStopBleScan(listener,v,proceedingJoinPoint);
                return;
            }

            // tag -7 holds the time of the last accepted click
            Long lastClickTime = (Long) view.getTag(-7);
            // A view never stamped before gets the current time and the tap proceeds.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                resetAndStopBleScan(listener,v,proceedingJoinPoint);
                return;
            }

            // OnClickAspect sets how long the gap must be; an accepted tap moves the stamp to now.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                resetAndStopBleScan(listener,v,proceedingJoinPoint);
                return;
            }

            // A tap this soon does nothing: the scan keeps running and the stored time stays, so a
            // burst of taps is measured from its first accepted tap.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + view.getId();

        }catch (Throwable e){
            // Any Throwable in this method still ends with the scan being stopped, if the body had
            // not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                resetAndStopBleScan(listener,v,proceedingJoinPoint);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // One join point per tap, carrying this listener and the tapped view as its only argument.
        JoinPoint joinPoint = Factory.makeJP(pointcut,this,this,view);
        OnClickAspect clickAspect = OnClickAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        StopBleScanClickListener.throttleClick(this,view,joinPoint,clickAspect,proceedingJoinPoint);
    }
}

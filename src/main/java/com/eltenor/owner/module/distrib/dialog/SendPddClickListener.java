/*
 * Passes the Pdd channel and the dialog's displayed text to the dialog's channel callback when the
 * Pdd button is clicked, subject to a per-view click throttle. onClick turns the view into a join
 * point argument and calls throttleAndDispatch with the shared OnClickAspect. That method lets the
 * click through when the handler is marked SkipThrottle, when no view can be found, on the first
 * click, or once the aspect says the interval has passed. Otherwise it drops the click. Accepted
 * clicks refresh a time stored on the view, and rejected ones do not.
 */
package com.eltenor.owner.module.distrib.dialog;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

// 推到pdd  -> reportChannel, should be throttled
class SendPddClickListener implements View.OnClickListener {

    private final DistribClipboardRecDialog dialog;

    SendPddClickListener(DistribClipboardRecDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        throttleAndDispatch(this, v, point, OnClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void reportChannelPdd(SendPddClickListener listener, View v, JoinPoint joinPoint) {
        // binding is assigned in onBind before this listener exists, so tvText is available. The
        // text is read at click time, not taken from the dialog's constructor argument.
        String text = listener.dialog.binding.tvText.getText().toString();
        // A dialog with no channel listener set makes this click a no-op after the throttle.
        if (listener.dialog.channelListener != null) {
            listener.dialog.channelListener.onChannelSelected(DistribChannel.Pdd, text);
        }
    }

    private static final void throttleAndDispatch(SendPddClickListener listener, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set right before reportChannelPdd runs, so the catch can tell whether a report was
        // already started.
        boolean dispatched = false;
        try {
            // 获取指定标识,支持AOP区分抛开交互控制
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // Only the Method behind a MethodSignature is checked; any other signature kind,
                // or a null method, goes through the throttle.
                boolean isOpenControll = method != null && method.isAnnotationPresent(SkipThrottle.class);

                if (isOpenControll) {
                    // 跳过点击事件控制,直接分发处理
                    OnClickAspect.getTagKey();
                    dispatched = true;
                    reportChannelPdd(listener, v, proceedingJoinPoint);
                    return;
                }
            }

            // 执行节流逻辑
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            // findClickedView got [v] from onClick; if it yields no view, throttling is skipped.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                dispatched = true;
                reportChannelPdd(listener, v, proceedingJoinPoint);
                return;
            }

            // Shared per view under tag key -7, so other listeners using that key on the same view
            // affect this one's timing.
            Long lastTime = (Long) clickedView.getTag(-7);
            // No stored time yet means this is the first click, so stamp it and report.
            if (lastTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                dispatched = true;
                reportChannelPdd(listener, v, proceedingJoinPoint);
                return;
            }

            // Compared against the last accepted time: after a pass at 0 ms and a drop at 100 ms,
            // a click at 200 ms is still timed from 0.
            if (aspect.isIntervalElapsed(lastTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                dispatched = true;
                reportChannelPdd(listener, v, proceedingJoinPoint);
                return;
            }

            // Interval not yet elapsed, so the click is dropped without changing the stored time.
            OnClickAspect.getTagKey();
            String msg = "throttle the click event, view id = " + clickedView.getId();

        } catch (Throwable e) {
            // Failures from reportChannelPdd inside the try, such as an exception in the channel
            // listener, also reach this catch but do not cause another report.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!dispatched) {
                reportChannelPdd(listener, v, proceedingJoinPoint);
            }
        }
    }

    // onClick 的切点静态信息
    private static JoinPoint.StaticPart joinPoint;
    static {
        // Static setup on class load, before any listener instance handles a click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory builder = new Factory("DistribClipboardRecDialog.java", SendPddClickListener.class);
        joinPoint =
                builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.distrib.dialog.DistribClipboardRecDialog$5", "android.view.View", "v", "", "void"), 72);
    }
}

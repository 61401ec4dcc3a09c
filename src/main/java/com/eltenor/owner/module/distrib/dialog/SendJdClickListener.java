/*
 * Reports the JD channel, together with the text currently shown in the dialog, when its button is
 * clicked. The report goes through the same click throttle as the dialog's other buttons. onClick
 * builds a join point around the clicked view and passes it with the shared OnClickAspect to
 * throttleAndDispatch, which either calls reportChannelJd or drops the click. The throttle keys on
 * a timestamp stored as a view tag, so a rejected click leaves that stamp untouched and the next
 * click is timed from the last accepted one.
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

// 推到京东  -> reportChannel, should be throttled
class SendJdClickListener implements View.OnClickListener {

    private final DistribClipboardRecDialog dialog;

    SendJdClickListener(DistribClipboardRecDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        throttleAndDispatch(this, v, point, OnClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void reportChannelJd(SendJdClickListener listener, View v, JoinPoint joinPoint) {
        // Reads the view text rather than the constructor's clipboard string. It needs binding to
        // be set, which holds because the dialog creates this listener inside onBind after
        // assigning binding.
        String text = listener.dialog.binding.tvText.getText().toString();
        if (listener.dialog.channelListener != null) {
            listener.dialog.channelListener.onChannelSelected(DistribChannel.Jd, text);
        }
    }

    private static final void throttleAndDispatch(SendJdClickListener listener, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before each reportChannelJd call rather than after it, so a throw from the
        // channel listener still counts as dispatched.
        boolean dispatched = false;
        try {
            // 获取指定标识,支持AOP区分抛开交互控制
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A null Method is treated as unannotated and goes on to the throttle.
                boolean isOpenControll = method != null && method.isAnnotationPresent(SkipThrottle.class);

                if (isOpenControll) {
                    // 跳过点击事件控制,直接分发处理
                    OnClickAspect.getTagKey();
                    dispatched = true;
                    reportChannelJd(listener, v, proceedingJoinPoint);
                    return;
                }
            }

            // 执行节流逻辑
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            // With no view among the join point's arguments there is nothing to stamp, so the
            // click is reported unthrottled.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                dispatched = true;
                reportChannelJd(listener, v, proceedingJoinPoint);
                return;
            }

            // Tag key -7 holds the time of the last accepted click on this view; any other value
            // type makes the cast throw, and the catch then reports.
            Long lastTime = (Long) clickedView.getTag(-7);
            // First click on this view: record the time and report at once.
            if (lastTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                dispatched = true;
                reportChannelJd(listener, v, proceedingJoinPoint);
                return;
            }

            // For example, with a click accepted at 1000 ms, a click at 1050 ms is reported only
            // if isIntervalElapsed(1000) is true, and only then does the stamp move to now.
            if (aspect.isIntervalElapsed(lastTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                dispatched = true;
                reportChannelJd(listener, v, proceedingJoinPoint);
                return;
            }

            // Too soon after the last accepted click: the click is dropped and the tag keeps its
            // old time.
            OnClickAspect.getTagKey();
            String msg = "throttle the click event, view id = " + clickedView.getId();

        } catch (Throwable e) {
            // Exceptions thrown by reportChannelJd inside the try, including from the channel
            // listener, are caught here too; the report then runs only if it had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!dispatched) {
                reportChannelJd(listener, v, proceedingJoinPoint);
            }
        }
    }

    // onClick 的切点静态信息
    private static JoinPoint.StaticPart joinPoint;
    static {
        // Runs once on class load, so joinPoint is ready before onClick can use it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory builder = new Factory("DistribClipboardRecDialog.java", SendJdClickListener.class);
        joinPoint =
                builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.distrib.dialog.DistribClipboardRecDialog$4", "android.view.View", "v", "", "void"), 63);
    }
}

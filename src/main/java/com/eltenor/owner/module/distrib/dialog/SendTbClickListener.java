/*
 * Sends the Tb channel choice, along with the text currently shown in the dialog, to the dialog's
 * callback when the Tb button is clicked. Repeated taps are throttled by a timestamp kept on the
 * clicked view. onClick wraps the view in a join point from the static part built at class load.
 * throttleAndDispatch then uses the shared OnClickAspect to find the view and judge the interval,
 * and either calls reportChannelTb or drops the click. Accepted clicks store the current time on
 * the view, and rejected clicks leave it unchanged.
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

// 推到淘宝 -> reportChannel, should be throttled
class SendTbClickListener implements View.OnClickListener {

    private final DistribClipboardRecDialog dialog;

    SendTbClickListener(DistribClipboardRecDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        throttleAndDispatch(this, v, point, OnClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final void reportChannelTb(SendTbClickListener listener, View v, JoinPoint joinPoint) {
        // Valid only after the dialog's onBind has assigned binding, which happens before this
        // listener is created; the shown text, not the constructor string, is reported.
        String text = listener.dialog.binding.tvText.getText().toString();
        if (listener.dialog.channelListener != null) {
            listener.dialog.channelListener.onChannelSelected(DistribChannel.Tb, text);
        }
    }

    private static final void throttleAndDispatch(SendTbClickListener listener, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set before each reportChannelTb call, so an exception from the callback is not followed
        // by a second report.
        boolean proceeded = false;
        try {
            // 获取指定标识,支持AOP区分抛开交互控制
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // SkipThrottle on the signature's Method bypasses timing entirely; a null method
                // does not.
                boolean isOpenControll = method != null && method.isAnnotationPresent(SkipThrottle.class);

                if (isOpenControll) {
                    // 跳过点击事件控制,直接分发处理
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    reportChannelTb(listener, v, proceedingJoinPoint);
                    return;
                }
            }

            // 执行节流逻辑
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            // No identifiable view means no place to keep a timestamp, so the click is reported
            // directly.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                reportChannelTb(listener, v, proceedingJoinPoint);
                return;
            }

            // Time of the last accepted click on this view, stored under tag key -7 and shared
            // with any other code using that key on it.
            Long lastTime = (Long) clickedView.getTag(-7);
            if (lastTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                reportChannelTb(listener, v, proceedingJoinPoint);
                return;
            }

            // isIntervalElapsed decides against the last accepted stamp. For example, after an
            // accepted click at 500 ms, a click at 520 ms passes only if isIntervalElapsed(500)
            // returns true.
            if (aspect.isIntervalElapsed(lastTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                reportChannelTb(listener, v, proceedingJoinPoint);
                return;
            }

            // Click arrived too soon, so it is dropped and the stored time keeps its earlier
            // value.
            OnClickAspect.getTagKey();
            String msg = "throttle the click event, view id = " + clickedView.getId();

        } catch (Throwable e) {
            // Exceptions from reportChannelTb inside the try, including from the channel listener,
            // land here as well; the report runs here only if it had not run yet.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                reportChannelTb(listener, v, proceedingJoinPoint);
            }
        }
    }

    // onClick 的切点静态信息
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoint();
    }

    /**
     * The static part built here is what every onClick of this class reuses when creating its join
     * point.
     */
    private static void initJoinPoint() {
        Factory builder = new Factory("DistribClipboardRecDialog.java", SendTbClickListener.class);
        joinPoint =
                builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.distrib.dialog.DistribClipboardRecDialog$3", "android.view.View", "v", "", "void"), 54);
    }

}

/*
 * Handles taps on the auto-start entry of the call settings screen by launching an external
 * security-center activity that manages app auto-start, with a per-view click throttle around the
 * launch. onClick wraps this listener and the tapped view in a join point built from the static
 * part that the class initializer creates once. It passes that join point and the OnClickAspect
 * singleton to throttleClick. throttleClick decides whether the tap reaches openAutoStartSettings,
 * which starts the intent from the activity the listener holds.
 */
package com.eltenor.owner.module.system;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class AutoStartListener implements View.OnClickListener {
    /**
     * Set once in the constructor; openAutoStartSettings reaches it through the listener instance
     * passed in, not through this.
     */
    final SystemSettingActivity activity;


    AutoStartListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared by all instances and filled once by the static block below, so each onClick reuses it
     * instead of rebuilding the signature.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void createPointcuts() {
        Factory factory = new Factory("SystemSettingActivity.java", AutoStartListener.class);
        // Describes execution of a public void onClick with one View parameter named v, declared
        // on the settings activity's listener type.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.system.SystemSettingActivity$3", "android.view.View", "v", "", "void"), 57);
    }

    static {
        createPointcuts();
    }

    /**
     * Uses an explicit component, so the launch throws ActivityNotFoundException when that package
     * or activity is absent; the view and join point arguments are not read.
     */
    private static final void openAutoStartSettings(AutoStartListener autoStartListener, View view, JoinPoint joinPoint) {
        Intent autoStartIntent = new Intent();

        // Lets the external screen open in its own task.
        autoStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        autoStartIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        autoStartListener.activity.startActivity(autoStartIntent);

    }

    // Woven click throttling: the last click time is kept on the view under tag key -7
    private static final void throttleClick(AutoStartListener autoStartListener, View view, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before each launch so the catch block can tell whether the action already
        // started and not run it twice.
        boolean proceeded = false;
        try {
            boolean shouldSkip = false;
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A SkipThrottle annotation on the executed method bypasses the timing check
                // entirely.
                shouldSkip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (shouldSkip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openAutoStartSettings(autoStartListener, view, proceedingJoinPoint);
                    return;
                }
            }

            Object[] args = proceedingJoinPoint.getArgs();
            // Picks the View out of the onClick arguments; with no view there is nothing to stamp
            // a time on, so the click goes through unthrottled.
            View targetView = aspect.findClickedView(args);
            if (targetView == null) {
                // 如果没有绑定视图，直接执行操作
                OnClickAspect.getTagKey();
                proceeded = true;
                openAutoStartSettings(autoStartListener, view, proceedingJoinPoint);
                return;
            }
            // The tag holds the time in milliseconds of the last accepted click on this view; null
            // means no click has been accepted on it yet.
            Long lastClickTimeLong = (Long) targetView.getTag(-7);
            if (lastClickTimeLong == null) {
                OnClickAspect.getTagKey();
                // 如果是第一次点击，直接执行操作
                long clickTime = System.currentTimeMillis();
                targetView.setTag(-7, clickTime);
                proceeded = true;
                openAutoStartSettings(autoStartListener, view, proceedingJoinPoint);
                return;
            }

            // For example, taps at 1000 ms and 1200 ms: the first stores 1000 and launches; the
            // second launches, and stores 1200, only if the aspect reports its interval has passed
            // since 1000.
            boolean flag = aspect.isIntervalElapsed(lastClickTimeLong);
            if (flag) {
                OnClickAspect.getTagKey();
                // 已经超过点击间隔，直接执行操作
                long clickTime = System.currentTimeMillis();
                targetView.setTag(-7, clickTime);
                proceeded = true;
                openAutoStartSettings(autoStartListener, view, proceedingJoinPoint);
                return;
            }
            // 过滤无效点击
            OnClickAspect.getTagKey();
            String msg = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            // Any failure, including one thrown by the launch itself, is printed and swallowed;
            // the launch is attempted here only if it never started.
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            String msg = throwable.getMessage();

            if (!proceeded) {
                openAutoStartSettings(autoStartListener, view, proceedingJoinPoint);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // This listener is both this and target, and the view is the only argument, so getArgs in
        // throttleClick yields that view.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        throttleClick(this, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}

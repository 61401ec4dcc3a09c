/*
 * Handles taps on the background-start entry of the call settings screen by opening a vendor
 * permission editor for this app, behind the same per-view click throttle as the auto-start entry.
 * onClick builds a join point from the static part made once in the class initializer. It hands
 * that join point and the OnClickAspect singleton to throttleClick, which either runs
 * openPermissionEditor or drops the tap. When the device manufacturer does not match the one
 * checked, an accepted tap still records its time on the view, but nothing opens.
 */
package com.eltenor.owner.module.system;

import android.content.Intent;
import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.dialog.DeviceUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class BackgroundStartListener implements View.OnClickListener {
    /**
     * Set once in the constructor; openPermissionEditor uses it for the package name and to start
     * the intent.
     */
    final SystemSettingActivity activity;

    BackgroundStartListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once in the static block and reused by every onClick on any instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void createPointcuts() {
        Factory factory = new Factory("SystemSettingActivity.java", BackgroundStartListener.class);
        // Signature of the public void onClick(View v) that this throttle wraps.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.system.SystemSettingActivity$2", "android.view.View", "v", "", "void"), 44);
    }

    static {
        createPointcuts();
    }

    private static final void openPermissionEditor(BackgroundStartListener backgroundStartListener, View view, JoinPoint joinPoint) {
        // Only an exact, case-sensitive match opens the editor; a null or different manufacturer
        // makes the tap a silent no-op.
        String brand = DeviceUtil.getManufacturer();
        if (brand != null && brand.equals("Xiaomi")) {
            Intent miuiIntent = new Intent();
            // An implicit intent resolved by action and default category; the extra names this
            // app's package so the editor opens on its own permissions.
            miuiIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
            miuiIntent.addCategory(Intent.CATEGORY_DEFAULT);
            miuiIntent.putExtra("extra_pkgname", backgroundStartListener.activity.getPackageName());
            backgroundStartListener.activity.startActivity(miuiIntent);
        }

    }

    // Woven click throttling: the last click time is kept on the view under tag key -7
    private static final void throttleClick(BackgroundStartListener backgroundStartListener, View view, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Becomes true right before each launch, letting the catch block skip a second attempt
        // after a failure inside openPermissionEditor.
        boolean proceeded = false;
        try {
            boolean shouldSkip = false;
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // Methods marked SkipThrottle run at once, without reading or writing the view's
                // click time.
                shouldSkip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (shouldSkip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openPermissionEditor(backgroundStartListener, view, proceedingJoinPoint);
                    return;
                }
            }

            Object[] args = proceedingJoinPoint.getArgs();
            // With no View among the arguments there is nowhere to keep a click time, so the
            // action runs unthrottled.
            View targetView = aspect.findClickedView(args);
            if (targetView == null) {
                // 如果没有绑定视图，直接执行操作
                OnClickAspect.getTagKey();
                proceeded = true;
                openPermissionEditor(backgroundStartListener, view, proceedingJoinPoint);
                return;
            }
            // A missing tag means this is the first accepted tap on the view; the current time is
            // stored before launching.
            Long lastClickTimeLong = (Long) targetView.getTag(-7);
            if (lastClickTimeLong == null) {
                OnClickAspect.getTagKey();
                // 如果是第一次点击，直接执行操作
                long clickTime = System.currentTimeMillis();
                targetView.setTag(-7, clickTime);
                proceeded = true;
                openPermissionEditor(backgroundStartListener, view, proceedingJoinPoint);
                return;
            }

            // The aspect compares the stored time with now; only when its interval has passed is
            // the time refreshed and the editor opened.
            boolean flag = aspect.isIntervalElapsed(lastClickTimeLong);
            if (flag) {
                OnClickAspect.getTagKey();
                // 已经超过点击间隔，直接执行操作
                long clickTime = System.currentTimeMillis();
                targetView.setTag(-7, clickTime);
                proceeded = true;
                openPermissionEditor(backgroundStartListener, view, proceedingJoinPoint);
                return;
            }
            // 过滤无效点击
            OnClickAspect.getTagKey();
            String msg = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            // Errors are logged and swallowed, never rethrown to the click dispatcher.
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            String msg = throwable.getMessage();

            if (!proceeded) {
                openPermissionEditor(backgroundStartListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Passes the view as the only argument so findClickedView can find it in getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        throttleClick(this, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}

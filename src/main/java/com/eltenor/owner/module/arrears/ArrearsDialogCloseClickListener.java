/*
 * onClick wraps each click in a join point built from the static pointcut and hands it, with the
 * shared OnClickAspect, to throttleClick, which either drops the click or calls dismissOnClick.
 * The static initializer has to run before any click, because every join point is made from
 * clickPointcut. The actionStarted field links the two static methods and tells the error path
 * whether acting has already begun.
 */
package com.eltenor.owner.module.arrears;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

/**
 * Close button handler: dismisses the dialog and, for Force, also finishes the activity, then runs
 * the builder's close action when one is set. Every click first passes the throttle.
 */
class ArrearsDialogCloseClickListener implements View.OnClickListener {

   static {
      ArrearsDialogCloseClickListener.initPointcuts();
   }

   /**
    * Shared by every instance and set once, when the class loads.
    */
   private static JoinPoint.StaticPart clickPointcut;
   final ArrearsDialogContentBinder content;
   /**
    * Cleared at the start of each throttleClick and set by dismissOnClick, so the catch block can
    * tell a failure before the action from one during it.
    */
   private boolean actionStarted;

   ArrearsDialogCloseClickListener(ArrearsDialogContentBinder contentBinder) {
      super();
      this.content = contentBinder;
   }

   /**
    * actionStarted is set first, so even if dismiss or finish throws, the catch block will not act
    * again; dismiss runs before finish, and the close action runs after both.
    */
   private static final void dismissOnClick(ArrearsDialogCloseClickListener listener, View view, JoinPoint joinPoint) {
      listener.actionStarted = true;
      listener.content.arrearsDialog.dialog.dismiss();
      if(listener.content.builder.getType() == ArrearsDialog.ArrearsType.Force) {
         listener.content.arrearsDialog.activity.finish();
      }
      if(listener.content.builder.getCloseAction() != null) {
         listener.content.builder.getCloseAction().execute();
      }
   }

   private static final void initPointcuts() {
      Factory factory = new Factory("ArrearsDialog.java", ArrearsDialogCloseClickListener.class);
      ArrearsDialogCloseClickListener.clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.arrears.ArrearsDialog$1$1", "android.view.View", "v", "", "void"), 43);
   }

   @Override
   public void onClick(View view) {
      // The clicked view is the join point's only argument, which findClickedView later searches.
      JoinPoint joinPoint = Factory.makeJP(ArrearsDialogCloseClickListener.clickPointcut, this, this, view);
      ArrearsDialogCloseClickListener.throttleClick(this, view, joinPoint, OnClickAspect.getInstance(), ((org.aspectj.lang.ProceedingJoinPoint)joinPoint));
   }

   // 按点击间隔节流，上次点击时间存于视图 tag -7，带 SkipThrottle 注解的方法不节流
   private static final void throttleClick(ArrearsDialogCloseClickListener listener, View view, JoinPoint joinPoint, OnClickAspect clickAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
      listener.actionStarted = false;
      try {
         Signature signature = proceedingJoinPoint.getSignature();
         if(signature instanceof org.aspectj.lang.reflect.MethodSignature) {
            Method method = ((org.aspectj.lang.reflect.MethodSignature)signature).getMethod();
            boolean skipThrottle = method == null || !method.isAnnotationPresent(SkipThrottle.class) ? false : true;
            if(skipThrottle) {
               OnClickAspect.getTagKey();
               ArrearsDialogCloseClickListener.dismissOnClick(listener, view, proceedingJoinPoint);
               return;
            }
         }

         // With no view among the arguments there is nowhere to keep a timestamp, so the click
         // acts without throttling.
         View clickedView = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
         if(clickedView == null) {
            OnClickAspect.getTagKey();
            ArrearsDialogCloseClickListener.dismissOnClick(listener, view, proceedingJoinPoint);
            return;
         }

         // The cast expects a Long under this key; any other stored type throws, and the catch
         // block then acts without throttling.
         Long lastClickTime = (Long)clickedView.getTag(-7);
         if(lastClickTime == null) {
            OnClickAspect.getTagKey();
            clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
            ArrearsDialogCloseClickListener.dismissOnClick(listener, view, proceedingJoinPoint);
            return;
         }

         // A dropped click leaves the stored time unchanged, so the interval counts from the last
         // accepted click, not from the last attempt.
         if(!clickAspect.isIntervalElapsed(lastClickTime)) {
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
            return;
         }

         OnClickAspect.getTagKey();
         clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
         ArrearsDialogCloseClickListener.dismissOnClick(listener, view, proceedingJoinPoint);
      }
      catch(Throwable throwable) {
         // Any Throwable from the try block, including one from the action, is printed. The
         // action then runs only if it had not started yet; a throw from that run propagates.
         throwable.printStackTrace();
         OnClickAspect.getTagKey();
         throwable.getMessage();
         if(!listener.actionStarted) {
            ArrearsDialogCloseClickListener.dismissOnClick(listener, view, proceedingJoinPoint);
         }
      }
   }
}

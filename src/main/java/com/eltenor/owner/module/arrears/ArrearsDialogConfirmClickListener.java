/*
 * Handles clicks on the confirm button with the same throttle steps as the close handler, but
 * acting here means only running the builder's confirm action: it neither dismisses the dialog nor
 * finishes the activity. Here actionStarted is a local in throttleClick, set just before each call
 * to runConfirmAction, so the catch block decides from it whether to run the action itself.
 */
package com.eltenor.owner.module.arrears;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

class ArrearsDialogConfirmClickListener implements View.OnClickListener {

   static {
      ArrearsDialogConfirmClickListener.initPointcuts();
   }

   /**
    * Built once by the static initializer; every onClick join point is made from it.
    */
   private static JoinPoint.StaticPart clickPointcut;
   final ArrearsDialogContentBinder content;

   ArrearsDialogConfirmClickListener(ArrearsDialogContentBinder contentBinder) {
      super();
      this.content = contentBinder;
   }

   private static final void initPointcuts() {
      Factory factory = new Factory("ArrearsDialog.java", ArrearsDialogConfirmClickListener.class);
      ArrearsDialogConfirmClickListener.clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.arrears.ArrearsDialog$1$2", "android.view.View", "v", "", "void"), 64);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ArrearsDialogConfirmClickListener.clickPointcut, this, this, view);
      ArrearsDialogConfirmClickListener.throttleClick(this, view, joinPoint, OnClickAspect.getInstance(), ((org.aspectj.lang.ProceedingJoinPoint)joinPoint));
   }

   /**
    * The confirm action is read from the builder at click time, so a null action throws here
    * rather than when the dialog is built.
    */
   private static final void runConfirmAction(ArrearsDialogConfirmClickListener listener, View view, JoinPoint joinPoint) {
      listener.content.builder.getConfirmAction().execute();
   }

   // 按点击间隔节流，上次点击时间存于视图 tag -7，带 SkipThrottle 注解的方法不节流
   private static final void throttleClick(ArrearsDialogConfirmClickListener listener, View view, JoinPoint joinPoint, OnClickAspect clickAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
      // Set to true before the action call rather than after, so an exception from the action
      // counts as started and is not followed by a second run.
      boolean actionStarted = false;
      try {
         Signature signature = proceedingJoinPoint.getSignature();
         if(signature instanceof org.aspectj.lang.reflect.MethodSignature) {
            Method method = ((org.aspectj.lang.reflect.MethodSignature)signature).getMethod();
            boolean skipThrottle = method == null || !method.isAnnotationPresent(SkipThrottle.class) ? false : true;
            if(skipThrottle) {
               OnClickAspect.getTagKey();
               actionStarted = true;
               ArrearsDialogConfirmClickListener.runConfirmAction(listener, view, proceedingJoinPoint);
               return;
            }
         }

         // findClickedView picks the view out of the join point arguments; when none is found, no
         // timestamp can be kept and the click acts without throttling.
         View clickedView = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
         if(clickedView == null) {
            OnClickAspect.getTagKey();
            actionStarted = true;
            ArrearsDialogConfirmClickListener.runConfirmAction(listener, view, proceedingJoinPoint);
            return;
         }

         Long lastClickTime = (Long)clickedView.getTag(-7);
         if(lastClickTime == null) {
            OnClickAspect.getTagKey();
            // On the first accepted click for this view, storing the time now means the next click
            // within the interval is dropped.
            clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
            actionStarted = true;
            ArrearsDialogConfirmClickListener.runConfirmAction(listener, view, proceedingJoinPoint);
            return;
         }

         // A throttled click leaves the stored time unchanged, so repeated fast taps cannot keep
         // pushing the window forward.
         if(!clickAspect.isIntervalElapsed(lastClickTime)) {
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
            return;
         }

         OnClickAspect.getTagKey();
         clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
         actionStarted = true;
         ArrearsDialogConfirmClickListener.runConfirmAction(listener, view, proceedingJoinPoint);
      }
      catch(Throwable throwable) {
         // If the throttle logic fails before the action has started, the action runs here
         // instead; a failure from the action itself is only printed.
         throwable.printStackTrace();
         OnClickAspect.getTagKey();
         throwable.getMessage();
         if(!actionStarted) {
            ArrearsDialogConfirmClickListener.runConfirmAction(listener, view, proceedingJoinPoint);
         }
      }
   }
}

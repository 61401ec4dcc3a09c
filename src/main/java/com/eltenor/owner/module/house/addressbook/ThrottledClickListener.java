/*
 * Passes a contact row click through a time-based throttle before calling the adapter's item click
 * listener. onClick builds a JoinPoint from the static pointcutInfo and hands it to throttleClick.
 * throttleClick asks the shared OnClickAspect whether enough time has passed since the last
 * accepted click on the view, and keeps that time in the view's tag under key -7. Accepted clicks
 * reach performClick, which reports the holder's current layout position.
 */
package com.eltenor.owner.module.house.addressbook;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

// Item click listener woven with the click-throttling aspect
class ThrottledClickListener implements View.OnClickListener{

    final AddressBookListAdapter adapter;
    final AddressBookListAdapter.ContactViewHolder holder;

    ThrottledClickListener(AddressBookListAdapter adapter, AddressBookListAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

   /**
    * Built once in the static initializer and reused by every onClick.
    */
   private static JoinPoint.StaticPart pointcutInfo = null;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory builder = new Factory("AddressBookAdapter2.java", ThrottledClickListener.class);
        pointcutInfo = builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.house.addressbook.AddressBookAdapter2$1", "android.view.View", "v", "", "void"), 57);
    }

    private static final void performClick(ThrottledClickListener proxy, View clickedView, JoinPoint jp) {
        // The position is read at click time, not stored at bind time, so it follows the row if
        // the row moves after binding.
        int position = proxy.holder.getLayoutPosition();
        proxy.adapter.itemClickListener.onItemClick(proxy.holder.itemView, position);
    }

    private static final void throttleClick(ThrottledClickListener proxy, View clickedView, JoinPoint jp,
                                            OnClickAspect clickAspect, ProceedingJoinPoint pjp) {
        boolean performed = false;
        try {
            // checking whether annotation SkipThrottle is present
            Signature signature = pjp.getSignature();
            // A method carrying SkipThrottle bypasses the timing check entirely.
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean isSkipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (isSkipThrottle) {
                    OnClickAspect.getTagKey();
                    performed = true; performClick(proxy, clickedView, pjp); return;
                }
            }

            // If the aspect finds no View among the join point arguments, the click goes through
            // without throttling.
            View view = clickAspect.findClickedView(pjp.getArgs());
            if (null == view) {
                OnClickAspect.getTagKey();
                performed = true; performClick(proxy, clickedView, pjp); return;
            }

            Long lastTimeClickTagValue = (Long) view.getTag(-7);
            // The first click on a view has no stored time, so the current time is recorded and
            // the click is allowed.
            if (lastTimeClickTagValue == null) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                performed = true; performClick(proxy, clickedView, pjp); return;
            }

            // Later clicks pass only when the aspect reports that the interval since the stored
            // time has elapsed. The stored time then moves to now, so a second tap inside the
            // interval is dropped.
            if (clickAspect.isIntervalElapsed(lastTimeClickTagValue)) {
                OnClickAspect.getTagKey();
                // will set a new time to the tag of the view
                view.setTag(-7, System.currentTimeMillis());
                performed = true; performClick(proxy, clickedView, pjp); return;
            }

            // throttle the click event
            OnClickAspect.getTagKey();
            // Reaching this point drops the click: performClick is not called.
            String message = "throttle the click event, view id = " + view.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            // Once performClick has run, its runtime exceptions and errors propagate. A failure in
            // the throttle checks still lets the click through below.
            if (performed && e instanceof RuntimeException) throw (RuntimeException) e;
            if (performed && e instanceof Error) throw (Error) e;
            OnClickAspect.getTagKey();
            e.getMessage();
            performClick(proxy, clickedView, pjp);
        }
    }

    @Override //点击事件
    public void onClick(View v) {
        // The listener itself is passed as both the this object and the target of the join point.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(pointcutInfo, this, this, v);
        throttleClick(this, v, linkClosureAndJoinPoint, OnClickAspect.getInstance(),
                (ProceedingJoinPoint) linkClosureAndJoinPoint);
    }
}

/*
 * Opens the photo preview for one row of JobTrackAdapter when its thumbnail is tapped. Each
 * instance holds the adapter and the row position captured at bind time. A tap passes from onClick
 * through aspectThrottleClick, which drops repeats on the same view within OnClickAspect's
 * interval, to performPreviewClick. That method copies the row's picture URLs into a new list and
 * asks the adapter to open the preview at index 0; a row without pictures does nothing.
 */
package com.eltenor.owner.module.worklist.adapter;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class PhotoPreviewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Its package-private items list is read at tap time, so the lookup sees the list's current
     * contents at the captured position.
     */
    final JobTrackAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    PhotoPreviewClickListener(JobTrackAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Wraps the call, with this listener as target and v as argument, for the throttle to
        // inspect.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        aspectThrottleClick(this, v, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);

    }

    private final static void performPreviewClick(PhotoPreviewClickListener clickListener, View v, JoinPoint joinPoint) {
        // Collects the URLs into an ArrayList, the type openPhotoPreview takes for its
        // serializable extra.
        ArrayList<String> urls = new ArrayList<>();
        // Uses the position captured at bind; if the list has shrunk since then, get throws and
        // the throttle's catch block logs it. The preview starts at index 0, the picture shown as
        // the thumbnail.
        if (clickListener.adapter.items.get(clickListener.position).getPicList() != null &&  clickListener.adapter.items.get(clickListener.position).getPicList().size() > 0) {
            urls.addAll(clickListener.adapter.items.get(clickListener.position).getPicList());
            clickListener.adapter.openPhotoPreview(0,urls);
        }
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("JobTrackAdapter.java", PhotoPreviewClickListener.class);
        onClickJoinPoint = builder
                .makeSJP("method-execution",
                        builder.makeMethodSig("1", "onClick",
                                "com.eltenor.owner.module.worklist.adapter.JobTrackAdapter$1",
                                "android.view.View",
                                "v", "",
                                "void"),
                        54);
    }

    // Click throttling around onClick: repeated clicks on the same view within the interval are dropped
    private final static void aspectThrottleClick(PhotoPreviewClickListener clickListener, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set before performPreviewClick runs, so the catch block does not start a second preview
        // when the failure came from the preview itself.
        boolean previewAttempted = false;
        try {
            Signature methodSignature = proceedingJoinPoint.getSignature();

            if (methodSignature instanceof MethodSignature) {
                MethodSignature codeSignature = (MethodSignature) methodSignature;

                Method method = codeSignature.getMethod();
                if (method != null) {
                    boolean shouldSkip = method.isAnnotationPresent(SkipThrottle.class);
                    if (shouldSkip) {
                        OnClickAspect.getTagKey();
                        previewAttempted = true;
                        performPreviewClick(clickListener, v, proceedingJoinPoint);
                        return;
                    }
                }
            }

            // With no view found among the join point's arguments there is nothing to stamp, so
            // the tap opens the preview unthrottled.
            final View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                previewAttempted = true;
                performPreviewClick(clickListener, v, proceedingJoinPoint);
                return;
            }

            // tag key -7 holds the time of the last accepted click
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // First tap on this thumbnail: stamp the time and open the preview.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                previewAttempted = true;
                performPreviewClick(clickListener, v, proceedingJoinPoint);
                return;
            }

            // A tap inside the interval is dropped and the stamp kept, so a quick double tap opens
            // one preview screen, not two.
            if (!aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                String log = "throttle the click event, view id = " + clickedView.getId();
                return;
            }

            // Interval elapsed: restamp, then open the preview.
            OnClickAspect.getTagKey();
            clickedView.setTag(-7, System.currentTimeMillis());
            previewAttempted = true;
            performPreviewClick(clickListener, v, proceedingJoinPoint);
        } catch (final Throwable e) {
            // A failure in the throttle never drops the tap; the preview is still attempted below
            // unless it was already attempted.
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!previewAttempted) {
                performPreviewClick(clickListener, v, proceedingJoinPoint);
            }
        }
    }
}

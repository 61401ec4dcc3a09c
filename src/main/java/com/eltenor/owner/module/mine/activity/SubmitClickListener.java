/*
 * Handles the submit button: it checks that the content is not empty, turns the chosen images into
 * files, and sends the report through the activity's presenter. onClick wraps the click in a join
 * point and passes it, with the OnClickAspect singleton, to throttleClick. throttleClick runs
 * submitFeedback only when the click is not inside the throttle window, which keeps quick repeated
 * taps from sending several requests.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Build;
import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.StringUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    /**
     * The listener reads the content field, the photo adapter, feedbackType and the presenter from
     * this activity.
     */
    final FeedbackActivity activity;

    SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    private static final void submitFeedback(SubmitClickListener obj, View v, JoinPoint joinPoint) {
        // An empty content field shows a prompt and returns before any files are built or a
        // request is sent. Photos alone are not enough.
        String content = obj.activity.viewBinding.etContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            obj.activity.showToast(obj.activity.getString(R.string.please_enter_feedback_content));
            return;
        }
        // Converts the adapter's selected images into files. With no photos chosen, the converted
        // list from the adapter's data is what gets sent.
        List<File> files = MediaUtils.toFileList(obj.activity.photoAdapter.getData());
        // Sends the current type's code, the content, the app version name, the device brand and
        // model, the SDK level as a string such as "30", a null argument, and the files. Results
        // come back through the activity's showFeedbackSuccess or showFeedbackError.
        obj.activity.presenter.submitFeedback(
                obj.activity.feedbackType.getCode(),
                content, AppUtils.getAppVersionName(),
                Build.BRAND,
                Build.MODEL,
                String.valueOf(Build.VERSION.SDK_INT),
                null,
                files
        );
    }

    @Override
    public void onClick(View v) {
        // throttle to avoid multiple clicks
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The join point is passed both as a JoinPoint and as a ProceedingJoinPoint so the
        // throttle can inspect the method and the clicked view.
        throttleClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    /**
     * Built once in the static initializer and shared by all clicks. It describes a public void
     * onClick(View) execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedbackActivity.java", SubmitClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.mine.activity.FeedbackActivity$3", "android.view.View", "v", "", "void"), 109);
    }

    static {
        ajc$preClinit();
    }

    private static final void throttleClick(SubmitClickListener obj, View v, JoinPoint joinPoint, OnClickAspect aspectObject, ProceedingJoinPoint proceedingJoinPoint) {
        boolean submitting = false;
        try {
            // true means this method has @SkipThrottle annotation
            boolean c4SkipThrottle = false;
            {
                Signature signature = proceedingJoinPoint.getSignature();
                if (signature instanceof MethodSignature) {
                    MethodSignature methodSignature = (MethodSignature) signature;
                    Method method = methodSignature.getMethod();
                    c4SkipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
                }
            }

            if (c4SkipThrottle) {
                OnClickAspect.getTagKey();
                submitting = true;
                submitFeedback(obj, v, proceedingJoinPoint);
            } else {
                // If no clicked view is found among the arguments, the submit runs without
                // throttling.
                View targetView = aspectObject.findClickedView(proceedingJoinPoint.getArgs());
                if (null == targetView) {
                    OnClickAspect.getTagKey();
                    submitting = true;
                    submitFeedback(obj, v, proceedingJoinPoint);
                    return;
                }
                // The tag under key -7 is the millisecond time of this button's last accepted
                // click.
                Long tagTime = (Long) targetView.getTag(-7);

                // The first click stores the current time and submits.
                if (null == tagTime) {
                    OnClickAspect.getTagKey();
                    targetView.setTag(-7, System.currentTimeMillis());
                    submitting = true;
                    submitFeedback(obj, v, proceedingJoinPoint);
                } else if (aspectObject.isIntervalElapsed(tagTime)) {
                    OnClickAspect.getTagKey();

                    targetView.setTag(-7, System.currentTimeMillis());
                    submitting = true;
                    submitFeedback(obj, v, proceedingJoinPoint);
                } else {
                    OnClickAspect.getTagKey();
                    String message = "throttle the click event, view id = " + targetView.getId();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();

            // A failure in the throttle check before the submit still lets the submit run. The
            // submitting flag stops a second request when submitFeedback itself threw.
            if (!submitting) {
                submitFeedback(obj, v, proceedingJoinPoint);
            }
        }

    }

}

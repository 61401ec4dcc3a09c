/*
 * Tracks every created activity in creation order, moving each one to the end when it resumes, so
 * the last entry is the top activity. It also counts started minus stopped activities to tell
 * whether the app is in the foreground, and passes resume and pause events to registered
 * callbacks. The lists only fill once init has run, which AppContextUtil.init triggers; before
 * that, lookups see nothing and isForeground is false.
 */
package com.meltevel.community.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the created activities in order (last = top) and lets callers finish them by class.
 */
public class ActivityStackUtils {

    /**
     * The last element is the most recently resumed or created activity; destroyed ones are
     * removed.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Held in registration order without duplicates; see addCallback.
     */
    private static final List<ReceiptConfirmClosure.ActivityCallback> callbacks = new ArrayList<>();
    /**
     * Goes up on each start and down on each stop, so it is above zero while any activity is
     * visible.
     */
    private static int startedCount;
    private static boolean initialized;

    static synchronized void init(Application application) {
        // A second init would register a second listener and count each lifecycle event twice.
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                activities.remove(activity);
                activities.add(activity);
                // Iterates over a copy so a callback may register or unregister itself during the
                // loop without a ConcurrentModificationException.
                for (ReceiptConfirmClosure.ActivityCallback callback : new ArrayList<>(callbacks)) {
                    callback.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ReceiptConfirmClosure.ActivityCallback callback : new ArrayList<>(callbacks)) {
                    callback.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Activity getTopActivity() {
        // Walks from the top down and skips activities already finishing, so a finish() call just
        // made is not returned; null when all are finishing or none exist.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void finishActivity(Class<? extends Activity> clazz) {
        // Compares exact classes, so subclasses of clazz are not finished; the copy lets
        // onActivityDestroyed change the list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    public static void finishOtherActivities(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != clazz) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    static boolean isForeground() {
        return startedCount > 0;
    }

    static void addCallback(ReceiptConfirmClosure.ActivityCallback callback) {
        // Adding the same callback twice is ignored, so it is called once per event.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    static void removeCallback(ReceiptConfirmClosure.ActivityCallback callback) {
        callbacks.remove(callback);
    }
}

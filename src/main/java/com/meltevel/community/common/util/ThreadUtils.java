/*
 * Routes work between one main-thread Handler, a growing cached thread pool and a two-thread
 * scheduled pool. Tasks are Runnables: run() calls doInBackground on whatever thread runs it, then
 * posts onSuccess with the result, or onFail with any Throwable, to the main thread. The
 * executeByCached and executeByIo variants reach the same cached pool as execute.
 */
package com.meltevel.community.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background work and main-thread posting. A Task runs doInBackground (or call) on a worker
 * thread and then onSuccess, or onFail/onError on a failure, on the main thread.
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService CACHED_EXECUTOR = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULED_EXECUTOR = Executors.newScheduledThreadPool(2);

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static ExecutorService getExecutor() {
        return CACHED_EXECUTOR;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, inside this call; from another thread it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even when called from the main thread.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the runnable on a worker thread after the delay.
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        SCHEDULED_EXECUTOR.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static <T> void execute(Task<T> task) {
        CACHED_EXECUTOR.execute(task);
    }

    public static <T> void executeByCached(Task<T> task) {
        execute(task);
    }

    public static <T> void executeByIo(Task<T> task) {
        execute(task);
    }

    public static <T> void executeDelayed(Task<T> task, long delay, TimeUnit unit) {
        // Shares the two-thread pool with runDelayed, so at most two scheduled jobs run at the
        // same time.
        SCHEDULED_EXECUTOR.schedule(task, delay, unit);
    }

    public abstract static class Task<T> implements Runnable {

        /**
         * The work itself, on a worker thread. Subclasses override this or call().
         */
        public T doInBackground() throws Throwable {
            // By default forwards to call(), which returns null, so a Task overriding neither
            // reports onSuccess(null).
            return call();
        }

        public T call() throws Throwable {
            return null;
        }

        public void onSuccess(T result) {
        }

        public void onFail(Throwable t) {
            // Unless overridden, failures reach onError, which does nothing.
            onError(t);
        }

        public void onError(Throwable t) {
        }

        @Override
        public void run() {
            try {
                final T result = doInBackground();
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                // Catching Throwable sends Errors as well as exceptions to onFail; an exception
                // thrown inside onSuccess or onFail is not caught here.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail(t);
                    }
                });
            }
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
    }

    public abstract static class ThreadTask<T> extends Task<T> {
    }
}

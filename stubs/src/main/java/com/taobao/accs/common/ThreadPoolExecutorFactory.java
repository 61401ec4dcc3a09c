/*
 * Stand-in for the ACCS/Agoo classes bundled with Umeng push (not loadable in a JVM: native code).
 * Only the members the app calls; no network.
 */
package com.taobao.accs.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolExecutorFactory {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadPoolExecutorFactory() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}

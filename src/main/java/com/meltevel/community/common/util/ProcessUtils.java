package com.meltevel.community.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Process checks.
 */
public class ProcessUtils {

    /**
     * @return true in the process named after the package (not in ":push" and the like)
     */
    public static boolean isMainProcess() {
        // Called from Application.onCreate before any context is kept, so it asks the framework: the
        // main process carries the package's name, the others add ":name" to it.
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : getCurrentProcessName(AppContextUtil.getContext());
        return name != null && !name.contains(":");
    }

    private static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}

/*
 * Reads this app's label, package name and version from the PackageManager through the application
 * context set by AppContextUtil.init, and offers app-wide actions: opening the installer for an
 * apk, exiting, and registering activity callbacks with ActivityStackUtils. Every method needs
 * AppContextUtil.init to have run first.
 */
package com.meltevel.community.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Facts about this app (name, version, package) and a few app-wide actions.
 */
public class AppUtils {

    public static String getAppName() {
        Context context = AppContextUtil.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence; String.valueOf turns it into a plain string.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getPackageName() {
        return AppContextUtil.getContext().getPackageName();
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        // Returns an empty string rather than null when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static String getVersionName() {
        return getAppVersionName();
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // Returns -1 when the package info cannot be read; versionCode is the deprecated int form,
        // hence the suppression.
        return info == null ? -1 : info.versionCode;
    }

    /**
     * Shared by the version getters; returns null on NameNotFoundException, which the callers map
     * to their fallback values.
     */
    private static PackageInfo getPackageInfo() {
        Context context = AppContextUtil.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceId() {
        // ANDROID_ID from the secure settings.
        return Settings.Secure.getString(AppContextUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            AppContextUtil.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppForeground() {
        // True while at least one activity is started, as counted by ActivityStackUtils.
        return ActivityStackUtils.isForeground();
    }

    /**
     * Opens the system installer for the apk. From Android 7 on, the file is shared through the
     * FileProvider with authority "&lt;package&gt;.fileprovider".
     */
    public static void installApp(File apkFile) {
        Context context = AppContextUtil.getContext();
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Required because the start happens from the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exitApp() {
        ActivityStackUtils.finishAllActivities();
        // Kills the process right after asking activities to finish.
        Process.killProcess(Process.myPid());
    }

    /**
     * Registering the same callback twice is ignored by ActivityStackUtils.
     */
    public static void registerActivityCallback(ReceiptConfirmClosure.ActivityCallback callback) {
        ActivityStackUtils.addCallback(callback);
    }

    public static void unregisterActivityCallback(ReceiptConfirmClosure.ActivityCallback callback) {
        ActivityStackUtils.removeCallback(callback);
    }
}

package com.meltevel.community.common.util;

/**
 * Version name and code of this app.
 */
public class AppVersionUtils {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}

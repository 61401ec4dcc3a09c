package com.meltevel.community.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application once init has run; also starts the activity stack tracking.
 */
public class AppContextUtil {

    private static Application app;

    public static void init(Application application) {
        app = application;
        ActivityStackUtils.init(application);
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }
}

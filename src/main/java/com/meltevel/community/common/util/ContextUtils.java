package com.meltevel.community.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Application context for code that has no context of its own.
 */
public class ContextUtils {

    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : AppContextUtil.getContext();
    }
}

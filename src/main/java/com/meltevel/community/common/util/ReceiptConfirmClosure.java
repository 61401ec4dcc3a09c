package com.meltevel.community.common.util;

import android.app.Activity;

/**
 * Holds the activity callback type that AppUtils.registerActivityCallback takes.
 */
public final class ReceiptConfirmClosure {

    private ReceiptConfirmClosure() {
    }

    public interface ActivityCallback {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }
}

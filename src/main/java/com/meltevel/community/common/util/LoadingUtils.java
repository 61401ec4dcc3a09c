package com.meltevel.community.common.util;

import android.content.Context;

import com.meltevel.community.dialog.WaitDialogHelper;

/**
 * Hides the wait dialog (WaitDialogHelper) that a presenter's upload showed.
 */
public class LoadingUtils {

    public static void dismiss(Context context) {
        WaitDialogHelper.dismissWait();
    }

    public static void hide(Context context) {
        dismiss(context);
    }
}

package com.meltevel.community.dialog;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * @describe：弹出提示
 */
public class PopTipHelper {
    /**
     * Both overloads forward to PopTip and return nothing.
     */
    public static void showPopTip(String info) {
        PopTip.h1(info);
    }

    public static void showPopTip(int resId) {
        PopTip.g1(resId);
    }
}

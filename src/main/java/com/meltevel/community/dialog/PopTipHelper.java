/*
 * Static shortcuts that show a DialogX PopTip from either a text string or a resource id.
 */
package com.meltevel.community.dialog;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * @describe：弹出提示
 */
public class PopTipHelper {
    public static void showPopTip(String info) {
        PopTip.show(info);
    }

    public static void showPopTip(int resId) {
        PopTip.show(resId);
    }
}

package com.meltevel.community.dialog;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * @describe：等待中...
 */
public class WaitDialogHelper {
    /**
     * Static wrappers over WaitDialog and TipDialog. The String and resource-id overloads differ
     * only in how the text is supplied.
     */
    public static void dismissWait() {
        WaitDialog.k1();
    }

    public static WaitDialog showWait(String info) {
        return WaitDialog.D1(info);
    }

    public static WaitDialog showWait(int resId) {
        return WaitDialog.C1(resId);
    }

    /**
     * Tip dialogs come back typed as WaitDialog. The TYPE value selects the error, success or
     * warning variant.
     */
    public static WaitDialog showError(String info) {
        return TipDialog.H1(info, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showError(int resId) {
        return TipDialog.G1(resId, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showSuccess(String info) {
        return TipDialog.H1(info, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showSuccess(int resId) {
        return TipDialog.G1(resId, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showWarning(String info) {
        return TipDialog.H1(info, WaitDialog.TYPE.WARNING);
    }

    public static WaitDialog showWarning(int resId) {
        return TipDialog.G1(resId, WaitDialog.TYPE.WARNING);
    }
}

/*
 * Static wrappers over DialogX: showWait opens a waiting indicator and dismissWait closes it. The
 * error, success and warning helpers show a TipDialog of the matching WaitDialog.TYPE. Each show
 * method has a string form and a resource-id form.
 */
package com.meltevel.community.dialog;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * @describe：等待中...
 */
public class WaitDialogHelper {
    /**
     * Takes no dialog handle; it calls the static WaitDialog.dismiss() to close the wait dialog
     * opened through showWait.
     */
    public static void dismissWait() {
        WaitDialog.dismiss();
    }

    public static WaitDialog showWait(String info) {
        return WaitDialog.show(info);
    }

    public static WaitDialog showWait(int resId) {
        return WaitDialog.show(resId);
    }

    /**
     * TipDialog.show returns a WaitDialog, so these tip helpers share the return type of showWait.
     */
    public static WaitDialog showError(String info) {
        return TipDialog.show(info, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showError(int resId) {
        return TipDialog.show(resId, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showSuccess(String info) {
        return TipDialog.show(info, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showSuccess(int resId) {
        return TipDialog.show(resId, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showWarning(String info) {
        return TipDialog.show(info, WaitDialog.TYPE.WARNING);
    }

    public static WaitDialog showWarning(int resId) {
        return TipDialog.show(resId, WaitDialog.TYPE.WARNING);
    }
}

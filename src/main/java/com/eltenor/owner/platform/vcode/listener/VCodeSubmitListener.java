/*
 * Receives the dialog, the captcha id and the entered code when the user submits the captcha.
 */
package com.eltenor.owner.platform.vcode.listener;

import com.kongzue.dialogx.dialogs.BottomDialog;

public interface VCodeSubmitListener {
    void onSubmit(BottomDialog dialog, String codeId, String code);
}

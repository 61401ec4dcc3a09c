/*
 * Dialog whose configure call sets the content view and decides how the dialog can be dismissed.
 * When touchClose is true, touching outside, cancel and the back key all dismiss it; otherwise the
 * back key is consumed and nothing happens. configure shows the dialog only if it is not already
 * showing, so it can be called again to swap the content.
 */
package com.eltenor.owner.platform.door.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class OpenDoorDialog extends Dialog {
    public DialogInterface.OnKeyListener cancelOnBackKey = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back event of a press is handled; repeated events from a held key
            // return false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (null != dialog)
                    dialog.cancel();
                // Returning true consumes the key, so the Dialog's own back handling does not also
                // run.
                return true;
            }
            return false;
        }
    };

    public DialogInterface.OnKeyListener blockBackKey = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                // Consuming the first back press keeps the dialog open even before the Dialog's
                // own non-cancelable handling is reached.
                return true;
            }
            return false;
        }
    };

    public OpenDoorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void configure(Context content, View popupView, boolean touchClose, ViewGroup.LayoutParams layoutParams) {
        setContentView(popupView, layoutParams);
        setCanceledOnTouchOutside(touchClose);
        // Cancelable and touch-outside dismissal follow the same flag, so there is no setting
        // where only one of them closes the dialog.
        setCancelable(touchClose);
        if (true == touchClose)
            setOnKeyListener(cancelOnBackKey);
        else
            setOnKeyListener(blockBackKey);

        if (!isShowing())
            show();
    }

}

/*
 * Keeps at most one door-opening window through a shared instance. showLoading replaces any open
 * window with a new dialog and loading view, showResult reuses both to show the outcome, and
 * dismiss clears them. The dialog and view fields are shared state, so showResult shows something
 * only after showLoading has run. A window closed by the user also clears them.
 */
package com.eltenor.owner.platform.door;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.eltenor.owner.R;
import com.eltenor.owner.platform.door.view.DoorLoadingView;
import com.eltenor.owner.platform.door.view.OpenDoorDialog;

/**
 * The one door-opening window: showLoading opens it, showResult changes what it shows. With a
 * countdown it closes itself when the count runs out.
 */
public class DoorOpenDialog {

    private static final DoorOpenDialog INSTANCE = new DoorOpenDialog();

    private OpenDoorDialog dialog;
    private DoorLoadingView loadingView;

    public static DoorOpenDialog getInstance() {
        return INSTANCE;
    }

    /**
     * imgUrl is the door's picture; the window shows the name and tip under the icon, which is
     * the GIF when isShowGif and the image otherwise.
     */
    public void showLoading(Context context, boolean isShowGif, int gifResId, int imageResId, String imgUrl, String name,
                            String tip, boolean showCountDown, String countDownText, int count, boolean touchClose,
                            View.OnClickListener helpListener, View.OnClickListener againListener) {
        // Closes any earlier window first, so only one dialog and view pair is ever held.
        dismiss();
        loadingView = new DoorLoadingView(context, null);
        dialog = new OpenDoorDialog(context, R.style.dialog);
        dialog.configure(context, loadingView, touchClose,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener compares against the dialog it was made for. When an old window's dismissal
        // arrives after a new window has opened, it therefore leaves the new window's fields
        // alone.
        final OpenDoorDialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            if (dialog == shown) {
                dismiss();
            }
        });
        show(isShowGif, gifResId, imageResId, name, tip, showCountDown, countDownText, count, helpListener, againListener);
    }

    /**
     * Does nothing when no window is open.
     */
    public void showResult(String imgUrl, boolean isShowGif, int gifResId, int imageResId, String name, String tip,
                           boolean showCountDown, String countDownText, int count, boolean touchClose,
                           View.OnClickListener helpListener, View.OnClickListener againListener) {
        if (dialog == null || loadingView == null) {
            return;
        }
        // Cancelability is set again for the result; DoorManager, for example, loads with
        // touchClose false and shows the result with true, so only the result can be closed by
        // touch.
        dialog.setCancelable(touchClose);
        dialog.setCanceledOnTouchOutside(touchClose);
        show(isShowGif, gifResId, imageResId, name, tip, showCountDown, countDownText, count, helpListener, againListener);
    }

    private void show(boolean isShowGif, int gifResId, int imageResId, String name, String tip, boolean showCountDown,
                      String countDownText, int count, View.OnClickListener helpListener, View.OnClickListener againListener) {
        loadingView.update(name, isShowGif, gifResId, imageResId, tip, "", helpListener, againListener);
        // The countdown ends by calling dismiss, so a window with a countdown closes itself and
        // clears the fields.
        loadingView.showCountDown(showCountDown, count, countDownText, this::dismiss);
    }

    /**
     * Each field is checked for null, so dismiss with nothing open does nothing; the dialog is
     * dismissed only while it is still showing, since the user may already have closed it.
     */
    public void dismiss() {
        if (loadingView != null) {
            loadingView.reset();
            loadingView = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}

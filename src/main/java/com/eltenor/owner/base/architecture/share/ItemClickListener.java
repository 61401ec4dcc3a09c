/*
 * Click handler for one share item: it asks the share dialog's listener, read at click time,
 * whether to keep the inner MessageDialog open, passing the platform type this item was built
 * with.
 */
package com.eltenor.owner.base.architecture.share;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ShareItemsCallback callback;
    final SharePlatformType shareType;


    ItemClickListener(ShareItemsCallback callback, SharePlatformType platformType) {
        this.callback = callback;
        this.shareType = platformType;
    }

    @Override
    public void onClick(View v) {
        // With no listener, dismiss always runs. With one, dismiss runs only when it returns false.
        if (callback.shareDialog.clickListener != null) {
            boolean fail = callback.shareDialog.clickListener.onShareClick(callback.shareDialog, shareType);
            if (!fail) {
                callback.shareDialog.messageDialog.dismiss();
            }
        } else {
            callback.shareDialog.messageDialog.dismiss();
        }
    }
}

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
        // With no listener, H1 always runs. With one, H1 runs only when it returns false.
        if (callback.shareDialog.clickListener != null) {
            boolean fail = callback.shareDialog.clickListener.onShareClick(callback.shareDialog, shareType);
            if (!fail) {
                callback.shareDialog.messageDialog.H1();
            }
        } else {
            callback.shareDialog.messageDialog.H1();
        }
    }
}

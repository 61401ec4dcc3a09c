/*
 * Shows the item icon pressed on touch down and back to normal on touch up or cancel.
 */
package com.eltenor.owner.base.architecture.share;

import android.view.MotionEvent;
import android.view.View;

import com.meltevel.community.common.dialog.view.ItemImageView;

class ItemTouchListener implements View.OnTouchListener {
    final ShareItemsCallback callback;
    final ItemImageView imageView;


    ItemTouchListener(ShareItemsCallback callback, ItemImageView imgIcon) {
        this.callback = callback;
        this.imageView = imgIcon;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                imageView.showPressed();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.showNormal();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's ItemClickListener still
        // receives the click.
        return false;
    }
}

package com.meltevel.community.common.dialog.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon of a dialog item that dims while its item is pressed.
 */
public class ItemImageView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.6f;

    public ItemImageView(Context context) {
        super(context);
    }

    public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPressed() {
        setAlpha(PRESSED_ALPHA);
    }

    public void showNormal() {
        setAlpha(1f);
    }
}

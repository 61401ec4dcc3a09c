package com.meltevel.community.common.weiget.bottomsubmit;

import android.view.View;

/**
 * One button of a BottomSubmitLayout: its text and its click listener.
 */
public class BottomSubmitHelper {

    private final String text;
    private final View.OnClickListener listener;

    private BottomSubmitHelper(String text, View.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public static BottomSubmitHelper create(String text, View.OnClickListener listener) {
        return new BottomSubmitHelper(text, listener);
    }

    public String getText() {
        return text;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}

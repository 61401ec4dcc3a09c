package com.meltevel.community.common.util;

import android.widget.Toast;

/**
 * Short toast on the main thread; empty text shows nothing.
 */
public class ToastUtils {

    public static void show(final String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextUtil.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

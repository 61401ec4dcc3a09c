package com.meltevel.community.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the system clipboard.
 */
public class ClipboardUtils {

    /**
     * @return the text of the first clip item, or "" when the clipboard holds none
     */
    public static CharSequence getClipboardText() {
        ClipboardManager manager = (ClipboardManager) AppContextUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText(AppContextUtil.getContext());
            if (text != null) {
                return text;
            }
        }
        return "";
    }
}

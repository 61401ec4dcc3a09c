/*
 * Single shared watcher that turns window focus changes into clipboard change reports. While
 * monitoring is on, each new non-empty text that differs from the last one reported is posted on
 * the default EventBus as a NameHolder and passed to each listener. Starting or stopping
 * monitoring clears the remembered text, so the same text is reported again after a restart.
 */
package com.eltenor.owner.base.architecture.clipboard;

import com.eltenor.owner.model.NameHolder;
import com.meltevel.community.common.util.ClipboardUtils;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClipboardWatcher {

    private static final ClipboardWatcher instance = new ClipboardWatcher();

    private List<ClipboardListener> listeners;
    private String lastText;
    private boolean enabled;

    private ClipboardWatcher() {
        this.listeners = new ArrayList<>();
    }

    public static ClipboardWatcher getInstance() {
        return instance;
    }

    public void notifyListeners(String text) {
        EventBus.getDefault().post(new NameHolder(text));

        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }

        for (ClipboardListener listener : listeners) {
            listener.onClipboardChanged(text);
        }
    }

    public void checkClipboard(boolean hasFocus) {
        if (enabled && hasFocus) {
            // Read only when the window has focus; the same text seen on two focus gains in a row
            // is reported once.
            String clipboardText = ClipboardUtils.getClipboardText().toString();
            if (StringUtils2.isEmpty(clipboardText)) {
                return;
            }
            if (StringUtils2.isSame(clipboardText, lastText)) {
                return;
            }
            lastText = clipboardText;
            notifyListeners(lastText);
        }
    }

    public void startMonitoring() {
        enabled = true;
        lastText = null;
    }

    public void stopMonitoring() {
        enabled = false;
        lastText = null;
    }
}

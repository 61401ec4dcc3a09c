/*
 * Receives the new clipboard text each time ClipboardWatcher reports a change.
 */
package com.eltenor.owner.base.architecture.clipboard;

public interface ClipboardListener {
    void onClipboardChanged(String text);
}

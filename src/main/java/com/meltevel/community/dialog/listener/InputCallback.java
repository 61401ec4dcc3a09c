/*
 * Called with the text confirmed in DialogFactory's input dialog.
 */
package com.meltevel.community.dialog.listener;

/**
 * 输入完成的回调
 */
public interface InputCallback {
    void onConfirm(String input);
}

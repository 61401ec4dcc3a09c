/*
 * Two hooks: onRetry takes no arguments, showError24 takes an error string.
 */
package com.eltenor.owner.module.worklist.callback;

public interface WorkListCallback {

    void onRetry();

    void showError24(String errorMsg);

}

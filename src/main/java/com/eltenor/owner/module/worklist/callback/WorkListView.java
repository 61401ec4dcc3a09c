/*
 * Two view hooks: showToast3 takes a string, onDone takes no arguments.
 */
package com.eltenor.owner.module.worklist.callback;

public interface WorkListView {

    void showToast3(String s);

    void onDone();

}

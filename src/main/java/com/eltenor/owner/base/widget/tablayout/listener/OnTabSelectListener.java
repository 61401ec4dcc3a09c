/*
 * Callback for a tab becoming selected, or being selected again.
 */
package com.eltenor.owner.base.widget.tablayout.listener;

/**
 * Tab选中监听器
 */

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

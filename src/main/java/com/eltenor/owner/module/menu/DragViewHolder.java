/*
 * Callbacks a view holder implements to react when its drag starts and when it ends.
 */
package com.eltenor.owner.module.menu;

/**
 * 拖拽状态的回调
 */
public interface DragViewHolder {
    void onDragStarted();

    void onDragFinished();
}

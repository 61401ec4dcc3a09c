package com.eltenor.owner.module.menu;

/**
 * 拖拽回调
 */
public interface ItemMoveListener {

    /**
     * 拖拽过程中会走的方法
     *
     * @param from 原位置
     * @param to   目标位置
     */
    void onItemMove(int from, int to);

}

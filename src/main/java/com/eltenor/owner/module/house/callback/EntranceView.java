/*
 * Callback for an entrance request, with the loaded Entrance list on success or a message when
 * loading fails.
 */
package com.eltenor.owner.module.house.callback;

import com.eltenor.owner.bean.house.Entrance;

import java.util.List;

public interface EntranceView {
    /**
     * 获取单元停表信息
     * @param list
     */
    void onSuccess(List<Entrance> list);

    void onFailed(String msg);
}

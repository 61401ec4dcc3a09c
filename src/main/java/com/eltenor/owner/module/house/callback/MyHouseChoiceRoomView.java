/*
 * Callback for a room request, with the RoomBean list or a failure message.
 */
package com.eltenor.owner.module.house.callback;

import com.eltenor.owner.bean.RoomBean;

import java.util.List;

public interface MyHouseChoiceRoomView {
    void onSuccess(List<RoomBean> list);

    void onFailed(String msg);
}

/*
 * Callback for a building request, with the loaded BuildingBean list on success or a message on
 * failure.
 */
package com.eltenor.owner.module.house.callback;

import com.eltenor.owner.bean.BuildingBean;

import java.util.List;

public interface ChoiceBuildingView {
    void onSuccess(List<BuildingBean> list);

    void onFailed(String msg);
}

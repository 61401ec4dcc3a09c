package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseOpenDoorRecord;

import java.util.List;

/**
 * Loading, record list and error are separate callbacks.
 */
public interface HouseOpenDoorView extends BaseView {

    /**
     * 隐藏加载中页面
     */
    void hideRecordsLoading();


    /**
     * 加载房屋开门记录
     * @param nodatas
     */
    void showOpenDoorRecords(List<HouseOpenDoorRecord> nodatas);


    /**
     * 显示加载中页面
     */
    void showRecordsLoading();

    /**
     * 显示开门记录加载错误
     * @param message
     */
    void showOpenDoorError(String message);

}

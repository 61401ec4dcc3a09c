package com.eltenor.owner.module.house.callback;

/**
 * Reports adding a house, with a success message or a result code and description.
 */
public interface HouseAddView {
    /**
     * 添加成功提示
     *
     * @param msg
     */
    void onAddSuccess(String msg);

    void onHouseAddResult(int code, String desc);

}

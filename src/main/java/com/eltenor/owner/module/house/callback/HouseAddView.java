package com.eltenor.owner.module.house.callback;

/**
 * Reports adding a house, with a failure message or a result code and description.
 */
public interface HouseAddView {
    /**
     * 异常提示
     *
     * @param msg
     */
    void onError(String msg);

    void onResult(int code, String desc);

}

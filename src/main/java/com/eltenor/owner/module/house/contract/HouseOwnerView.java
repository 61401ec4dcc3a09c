/*
 * Screen callbacks for house-owner actions, adding one success-text and one error-text callback to
 * BaseView.
 */
package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface HouseOwnerView extends BaseView {

    /**
     * 显示更新成功
     * @param message
     */
    void showOwnerSuccess(String message);

    /**
     * 显示错误消息
     * @param message
     */
    void showOwnerError(String message);
}

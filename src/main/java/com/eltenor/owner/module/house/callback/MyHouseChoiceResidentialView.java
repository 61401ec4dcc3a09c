/*
 * Callback for a residential list request, with the loaded ResidentialBean list on success or a
 * message describing the failure.
 */
package com.eltenor.owner.module.house.callback;

import com.eltenor.owner.bean.ResidentialBean;

import java.util.List;

public interface MyHouseChoiceResidentialView {
    /**
     * 当前小区列表
     * @param residentialBeans
     */
    void onSuccess(List<ResidentialBean> residentialBeans);

    /**
     * 异常提示
     * @param msg
     */
    void onFailed(String msg);
}

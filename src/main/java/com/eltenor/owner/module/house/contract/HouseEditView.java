/*
 * Callbacks for a house-edit screen: a Context, a progress dialog pair, and success or error text.
 */
package com.eltenor.owner.module.house.contract;

import android.content.Context;

public interface HouseEditView {

    Context getViewContext();
    /**
     * 开启加载框
     * @param loadingTip
     */
    void onShowProgress(String loadingTip);

    /**
     * 关闭加载
     */
    void onHideProgress();

    void showEditSuccess(String result);

    void showEditError(String reason);

}

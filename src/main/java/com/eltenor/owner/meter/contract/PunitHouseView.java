/*
 * Callbacks for the house list: deliver PunitHouse items, report an error as code and message, or
 * show loading.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.PunitHouse;

import java.util.List;

public interface PunitHouseView extends BaseView
{
    void showPunitHouses(List<PunitHouse> houseList);

    void showError(String errCode, String errMsg);

    void showLoading();
}

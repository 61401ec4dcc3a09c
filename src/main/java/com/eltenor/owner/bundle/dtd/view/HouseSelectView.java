/*
 * Display callbacks for house selection: houses or an empty view, a balance, two loading states,
 * an error built from a description and a message, an order commit result, a boolean result with
 * two strings, and service sites.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;

import java.util.List;

public interface HouseSelectView extends BaseView {
    void showHouses(List<House> result);

    void showEmptyView();

    void showBalance(Double result);

    void showLoading();

    void showError(String errorDesc, String message);

    void showOrderResult(DtdCommitOrderResult result);

    void showLoadingPage();

    void showResult(boolean result, String message,String msg);

    void showServiceSites(List<DtdServiceSite> result);
}

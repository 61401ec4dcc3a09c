/*
 * Display callbacks for picking among houses and service sites: a list of each, an empty view, a
 * balance, two loading states, the order commit result, and a boolean result carrying two message
 * strings.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;

import java.util.List;

/**
 * Same callbacks as HouseSelectView. The error callback is showError.
 */
public interface ServiceSiteListView extends BaseView {
    void showHouses(List<House> result);

    void showEmptyView();

    void showBalance(Double result);

    void showLoading();

    /**
     * errorDesc and message arrive as two separate strings rather than a single combined text.
     */
    void showError(String errorDesc, String message);

    void showOrderResult(DtdCommitOrderResult result);

    void showLoadingPage();

    void showResult(boolean result, String message,String msg);

    void showServiceSites(List<DtdServiceSite> result);
}

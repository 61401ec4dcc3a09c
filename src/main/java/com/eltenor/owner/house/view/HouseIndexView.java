/*
 * View contract for the house index screen. It receives the title and content, notice, house list
 * with total count, index info, evaluation, menus, unpaid fees, banner URL and link, and goods
 * with count. It also gets page info or page error keyed by an id, the auth config, and loading,
 * empty and refresh-aware result states. showPayResult reports a payment outcome as a success flag
 * plus message.
 */
package com.eltenor.owner.house.view;

import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.goods.Goods;
import com.eltenor.owner.bean.house.HousePl;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bean.menu.CustomMenu;
import com.eltenor.owner.bo.house.HouseIndexInfoBO;
import com.eltenor.owner.bo.property.UnpaidFeeBO;

import java.util.List;

public interface HouseIndexView extends BaseView {
    void showIndexTitle(String title, String content);

    void showNotice(String notice);

    void showHouseList(int houseCount, List<HousePl> list);

    void showIndexInfo(HouseIndexInfoBO bo);

    void showIndexEvaluate(PunitServiceEvaluate data);

    void showMenus(List<CustomMenu> list);

    void showUnpaidFee(UnpaidFeeBO data);

    void showPayResult(boolean isSuccess, String message);

    void showBanner(String url, String link);

    void showPageInfo(int id, String title, String content);

    void showGoodsList(int count, List<Goods> list);

    void showPageError(int id, String title, String content);

    void showLoadingIndex();

    void showIndexEmpty();

    void showIndexResult(boolean isRefresh, String message);

    void showAuthConfig(AuthConfig authConfig);
}

/*
 * Screen callbacks for keepers and contacts. KeeperPresenterImpl calls showKeeperLoading on
 * subscribe when refreshing, then passes each list. On completion it calls onKeeperFinish, and
 * then showKeeperRefresh when refreshing.
 */
package com.eltenor.owner.feature.house.view.keeper;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.HouseKeeper;
import com.eltenor.owner.bean.house.HouseContact;

import java.util.List;

public interface KeeperView extends BaseView {
    void showKeeperLoading();
    void showKeeperRefresh();
    void showKeepers(List<HouseKeeper> keepers);
    void showKeeperError(boolean isRefresh, String code,String msg);
    void onKeeperFinish();

    void showContacts(List<HouseContact> contacts);
}

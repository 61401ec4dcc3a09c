/*
 * View contract that shows a store's name and alias, its city and address, its StoreConfig, and a
 * User.
 */
package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.goods.StoreConfig;

public interface StoreView extends BaseView {
    void showStoreName(String name, String alias);

    void showStoreAddress(String city, String address);

    void showUser(User user);

    void showStoreConfig(StoreConfig data);
}

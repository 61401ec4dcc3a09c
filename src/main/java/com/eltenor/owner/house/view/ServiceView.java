package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Service screen contract. getParkingUrl is the only method that returns a value.
 */
public interface ServiceView extends Destroyable {
    void loadGoodsList(int index);

    void loadHousePromotions(int index);

    void loadCarList();

    void loadHomeMenus();

    void loadAuthConfig();

    void loadUnpaidFee();

    void loadIndexInfo(boolean refreshing);

    String getParkingUrl();

    void loadDoorChannels(boolean enabled);

    void loadServiceEvaluate();
}

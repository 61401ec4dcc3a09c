package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Loads door opening records for one house. type, recordId and direction are passed as int values.
 */
public interface HouseOpenDoorPresenter extends Destroyable {

    /**
     * 人员开门记录
     * @param refresh
     * @param houseId
     * @param type
     * @param recordId
     * @param direction
     */
    void openDoor(boolean refresh, Long houseId, int type, int recordId, int direction);

}

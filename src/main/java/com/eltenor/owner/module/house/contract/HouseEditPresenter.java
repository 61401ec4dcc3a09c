package com.eltenor.owner.module.house.contract;

/**
 * Edits an existing house. Unlike updateHouseMember it takes no list position.
 */
public interface HouseEditPresenter {
    void onDestroy();

    /**
     * 房屋修改
     * @param name
     * @param houseId
     * @param buildingName
     * @param unitName
     * @param no
     * @param floor
     * @param address
     * @param isActive
     */
    void editHouse(String name,Long houseId, String buildingName, String unitName, String no, int floor, String address, boolean isActive);
}

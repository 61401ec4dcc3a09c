package com.eltenor.owner.module.house.contract;

/**
 * Presenter for the house list, the current punit, members and house deletion. Unlike the face and owner
 * presenters it does not extend Destroyable, so onDestroy is declared directly below.
 */
public interface HouseManagePresenter {

    /**
     * 切换当前小区
     * @param punitId
     */
    void switchPunit(Long punitId);


    /**
     * 加载房屋成员
     * @param punitId
     * @param burId
     */
    void loadHouseMembers(Long punitId, String burId);

    void onDestroy();

    /**
     * 修改房屋成员
     * @param peopleId
     * @param punitId
     * @param buId
     * @param burId
     * @param name
     * @param type
     * @param mobile
     * @param openDoorPush
     * @param position
     */
    void updateHouseMember(String peopleId, Long punitId, String buId, String burId, String name, int type, String mobile, boolean openDoorPush, int position);

    /**
     * 加载房屋列表
     * @param selectPunitId
     * @param selectBurId
     * @param selectBuId
     * @param isChanged
     */
    void loadHouseList(Long selectPunitId, String selectBurId, String selectBuId, boolean isChanged);

    /**
     * 加载小区配置
     * @param punitId 小区ID
     */
    void loadPunitConfig(Long punitId);


    /**
     * 删除房屋
     * @param punitId 小区ID
     * @param burId 房屋ID
     */
    void deleteHouse(Long punitId, String burId);
}

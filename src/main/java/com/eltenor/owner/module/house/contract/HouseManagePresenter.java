package com.eltenor.owner.module.house.contract;

/**
 * Presenter for the house list, house names, owners and members. Unlike the face and owner
 * presenters it does not extend Destroyable, so onDestroy is declared directly below.
 */
public interface HouseManagePresenter {

    /**
     * 加载房屋列表
     * @param punitId
     */
    void loadHouseDetail(Long punitId);


    /**
     * 更新房屋名称
     * @param houseId
     * @param houseName
     */
    void updateHouseName(Long houseId, String houseName);

    void onDestroy();

    /**
     * 添加房屋
     * @param houseName
     * @param punitId
     * @param buildingNo
     * @param unitNo
     * @param roomNo
     * @param floor
     * @param address
     * @param isActive
     * @param punitType
     */
    void addHouse(String houseName, Long punitId, String buildingNo, String unitNo, String roomNo, int floor, String address, boolean isActive, int punitType);

    /**
     * 更新房屋业主
     * @param houseId
     * @param houseName
     * @param phone
     * @param notify
     */
    void updateHouseOwner(Long houseId, String houseName, String phone, boolean notify);

    /**
     * 加载小区配置
     * @param punitId 小区ID
     */
    void loadPunitConfig(Long punitId);


    /**
     * 绑定房屋新成员
     * @param houseId 房屋ID
     * @param phone 手机号
     */
    void bindHouseMember(Long houseId, String phone);
}

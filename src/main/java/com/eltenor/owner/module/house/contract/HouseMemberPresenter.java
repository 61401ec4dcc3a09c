package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.bean.house.HouseMember;

import java.util.List;

/**
 * Saves and removes house members. A member is identified by house ID and mobile number.
 */
public interface HouseMemberPresenter {

    /**
     * 批量保存房屋成员信息
     * @param houseId
     * @param ownerMobile
     * @param riskPeopleList
     */
    void saveMembers(Long houseId, String ownerMobile, List<HouseMember> riskPeopleList);

    void onDestroy();

    /**
     * 移除房屋成员
     * @param houseId
     * @param mobile
     */
    void removeMember(Long houseId, String mobile);
}

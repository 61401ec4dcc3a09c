package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Deletes a member from a house, identified by people, punit and bur id.
 */
public interface HouseOwnerPresenter  extends Destroyable {

    /**
     * 删除房屋成员
     * @param peopleId 成员ID
     * @param punitId 小区ID
     * @param burId 房屋ID
     */
    void deleteHouseMember(String peopleId, Long punitId, String burId);
}

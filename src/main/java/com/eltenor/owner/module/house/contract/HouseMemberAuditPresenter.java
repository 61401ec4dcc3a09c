package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Sets a house's call member (updateSoftVoipCallId) and loads the house's members page by page.
 */
public interface HouseMemberAuditPresenter extends Destroyable {

    /**
     * 设置呼叫接听人
     * @param punitId
     * @param burId
     * @param peopleId
     */
    void updateSoftVoipCallId(Long punitId, String burId, String peopleId);


    /**
     * 加载房屋成员
     * @param refresh
     * @param punitId
     * @param burId
     * @param pageIndex
     */
    void loadHouseMembers(boolean refresh, Long punitId, String burId, int pageIndex);
}

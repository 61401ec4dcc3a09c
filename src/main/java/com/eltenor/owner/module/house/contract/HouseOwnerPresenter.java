package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Hands a house over to a new owner, identified by name and mobile.
 */
public interface HouseOwnerPresenter  extends Destroyable {

    /**
     * 业主转换
     * @param name 业主名称
     * @param houseId 房屋ID
     * @param mobile 业主手机号
     */
    void transferOwner(String name, Long houseId, String mobile);
}

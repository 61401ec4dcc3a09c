package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Audits a member identified by house and mobile. The result is a String here, but an int in
 * auditMemberResult.
 */
public interface HouseMemberAuditPresenter extends Destroyable {

    /**
     * 审核人员
     * @param houseId
     * @param mobile
     * @param result
     */
    void auditMember(Long houseId, String mobile, String result);


    /**
     * 审核后刷新列表
     * @param refresh
     * @param houseId
     * @param moblie
     * @param result
     */
    void auditMemberResult(boolean refresh, Long houseId, String moblie, int result);
}

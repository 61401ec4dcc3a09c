package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;

import java.io.File;
import java.util.List;

public interface RepairView extends Destroyable {
    void loadHousesAndServiceSites(boolean showLoading);

    void calculateCharge(DtdServiceChargeRule chargeRule, Double unitPrice, Integer count);

    /**
     * Submits an errand order for one service site. beginDate and endDate are in seconds and
     * come before remark.
     */
    void submitOrder(DtdReceiveAddress receiveAddress, DtdServiceSite site, Long
            serviceId, Long ruleId, Integer count, Long beginDate, Long endDate,String remark, List<File> files);
}

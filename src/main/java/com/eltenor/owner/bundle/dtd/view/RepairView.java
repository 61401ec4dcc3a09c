package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;

import java.io.File;
import java.util.List;

public interface RepairView extends Destroyable {
    void setLoading(boolean isLoading);

    void showChargeRule(DtdServiceChargeRule result, Double usableBalance, Integer count);

    /**
     * The parameter named config holds a DtdReceiveAddress. userId and houseId come before
     * repairType.
     */
    void submitRepair(DtdReceiveAddress config, DtdServiceSite site, Long
            userId, Long houseId, Integer repairType, Long typeId, Long itemId,String remark, List<File> fileList);
}

/*
 * Requests for an order form. Its submission takes an address, the type, house and receive-type
 * ids, a type name, DtdServiceAddress entries and files. It can also reload houses with service
 * sites and compute charges, plus Destroyable.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;

import java.io.File;
import java.util.List;

public interface SubmitAddressView extends Destroyable {
    void submitOrder(DtdReceiveAddress address, Long typeId, Long houseId, Long receiveTypeId, String typeName, List<DtdServiceAddress> nameList, List<File> fileList);

    void loadHousesAndServiceSites(boolean showLoading);

    void calculateCharge(DtdServiceChargeRule chargeRule, Double unitPrice, Integer count);


}

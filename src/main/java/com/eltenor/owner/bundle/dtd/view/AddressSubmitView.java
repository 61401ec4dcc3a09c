/*
 * Declares three requests alongside Destroyable's lifecycle: submitting an order with an address,
 * ids, a type name and image files; reloading houses, with or without a loading indicator; and
 * computing a charge from a rule, a unit price and a count.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;

import java.io.File;
import java.util.List;

public interface AddressSubmitView extends Destroyable {
    void submitOrder(DtdReceiveAddress address, Long typeId, Long configId, Long receiveTypeId, String typeName, List<File> receiveImage);

    void loadHouseList(boolean showLoading);

    void calculateCharge(DtdServiceChargeRule chargeRule, Double unitPrice, Integer count);

}

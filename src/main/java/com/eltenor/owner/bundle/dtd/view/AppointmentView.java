/*
 * Declares the requests of an appointment form alongside Destroyable's lifecycle: submitting with
 * an address, a service site, ids, a cost, a remark and files; loading houses and service sites
 * together; and computing a charge from a rule, a unit price and a count.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;

import java.io.File;
import java.util.List;

public interface AppointmentView extends Destroyable {

    void submitAppointment(DtdReceiveAddress address, DtdServiceSite siteItem, Long typeId, Double serviceCost, Long serviceItemId, Long serviceId, String remark, List<File> fileList);

    void loadHousesAndServiceSites(boolean showLoading);

    void calculateCharge(DtdServiceChargeRule chargeRule, Double unitPrice, Integer count);
}

/*
 * Contract for loading paged meter-fee charge records for a house.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface MeterFeeChargePresenter extends Destroyable
{
    void loadChargeRecords(Long houseId, int page, boolean showLoading);
}

/*
 * Contract for loading paged meter-fee deduction records for a house, with optional loading.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface MeterFeeDeductionPresenter extends Destroyable
{
    void loadDeductionRecords(Long houseId, int page, boolean showLoading);
}

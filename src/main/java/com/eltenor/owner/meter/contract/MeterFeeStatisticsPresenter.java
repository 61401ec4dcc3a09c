/*
 * Contract for loading a page of meter-fee statistics for a house.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface MeterFeeStatisticsPresenter extends Destroyable
{
    void loadStatistics(Long houseId, int page, boolean showLoading);
}

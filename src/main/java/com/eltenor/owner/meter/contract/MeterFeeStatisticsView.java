/*
 * Callbacks for statistics: results arrive as MeterFeeChargeRecord items, errors as code and
 * message, plus a loading state.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.meter.MeterFeeChargeRecord;

import java.util.List;

public interface MeterFeeStatisticsView extends BaseView
{
    void showStatistics(List<MeterFeeChargeRecord> records);

    void showError(String errCode, String errMsg);

    void showLoading();
}

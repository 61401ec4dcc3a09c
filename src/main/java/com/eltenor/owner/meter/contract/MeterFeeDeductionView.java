/*
 * Callbacks a deduction-record presenter drives: deliver a record list, report an error as code
 * and message, or show loading.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.meter.MeterFeeDeductionRecord;

import java.util.List;

public interface MeterFeeDeductionView extends BaseView
{
    void showDeductionRecords(List<MeterFeeDeductionRecord> records);

    void showError(String errCode, String errMsg);

    void showLoading();
}

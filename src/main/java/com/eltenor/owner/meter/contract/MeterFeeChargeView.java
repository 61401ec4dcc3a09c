/*
 * Callbacks a charge-record presenter drives: deliver a record list, report an error as code and
 * message, or show loading.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.meter.MeterFeeChargeRecord;

import java.util.List;

public interface MeterFeeChargeView extends BaseView
{
    void showChargeRecords(List<MeterFeeChargeRecord> records);

    void showError(String errCode, String errMsg);

    void showLoading();
}

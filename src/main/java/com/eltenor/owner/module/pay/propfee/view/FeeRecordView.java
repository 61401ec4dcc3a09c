package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.FeeBillRecord;

import java.util.List;

/**
 * @ClassName FeeRecordView
 * @Description
 */
public interface FeeRecordView extends BaseView {

    /**
     * 通知缴费记录。
     * @param records
     */
    void showRecords(List<FeeBillRecord> records);

    /**
     * 显示加载中页面。
     */
    void showRecordsLoading();

    /**
     * 发生交费错误。
     * @param error
     * @param message
     */
    void showRecordError(String error, String message);
}

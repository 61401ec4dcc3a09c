package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.PrepayRecord;

import java.util.List;

/**
 * @ClassName PrepayRecordView
 * @Description 预缴记录。
 */
public interface PrepayRecordView extends BaseView {

    /**
     * 预缴记录的前端展示。
     * @param records
     */
    void showPrepayRecords(List<PrepayRecord> records);

    /**
     * 预缴的错误。
     * @param error
     * @param message
     */
    void showPrepayError(String error, String message);
}

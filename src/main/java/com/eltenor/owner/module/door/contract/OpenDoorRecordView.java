/*
 * View callbacks for the record screen: a page of parsed records, an error message, and a signal
 * that the read-marking call succeeded.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.OpenDoorRecord;

import java.util.List;

public interface OpenDoorRecordView extends BaseView {

    void showRecords(List<OpenDoorRecord> records);

    void showRecordsError(String message);

    void onCommonDoorsLoaded();
}

/*
 * Receives check records, an error with its code and message, and a signal that record loading has
 * started.
 */
package com.eltenor.owner.patrol.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.entity.patrol.PatrolCheckRecord;

import java.util.List;

public interface PatrolCheckView extends BaseView {
    void onRecordsLoaded(List<PatrolCheckRecord> records);

    void onCheckError(String errCode, String failedMessage);

    void showCheckRecordsLoading();
}

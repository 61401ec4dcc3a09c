/*
 * Callbacks for a visitor record screen: the records, the houses loaded for one record returned
 * with that record, and a message-only error for each load.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorRecord;

import java.util.List;

public interface VisitorRecordView extends BaseView {
    void showRecords(List<VisitorRecord> records);

    void onRecordError(String errorMsg);

    void showRecordHouses(VisitorRecord record, List<NewHouseBean.House> houses);

    /**
     * A failed house load arrives as a message string.
     */
    void onHousesError(String s);
}

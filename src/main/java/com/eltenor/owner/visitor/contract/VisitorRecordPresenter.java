package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorRecord;

public interface VisitorRecordPresenter extends Destroyable {
    void showRecord(VisitorRecord record);

    /**
     * selectedHouseIndex is an int position, passed together with the showHouse flag.
     */
    void showRecordState(boolean showHouse, int selectedHouseIndex);
}

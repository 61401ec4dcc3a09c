package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorRecord;

public interface VisitorRecordPresenter extends Destroyable {
    void loadHouseList(VisitorRecord record);

    /**
     * page is an int page number, passed together with the showProgress flag.
     */
    void loadAuthLogList(boolean showProgress, int page);
}

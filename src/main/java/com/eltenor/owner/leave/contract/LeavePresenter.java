/*
 * Presenter contract for the leave form: loading the selectable options of one PeopleAttrType, and
 * submitting a leave with a type, content, and begin and end times.
 */
package com.eltenor.owner.leave.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

public interface LeavePresenter extends Destroyable {
    void loadPeopleAttrTypes(Long punitId, PeopleAttrType attrType);

    void submitLeave(Long punitId,
                     String burId,
                     int peopleId,
                     int type,
                     String content,
                     long beginTime,
                     long endTime);
}

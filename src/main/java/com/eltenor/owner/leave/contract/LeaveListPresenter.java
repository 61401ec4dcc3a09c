/*
 * Presenter contract for fetching a page of leave records and deleting one by id.
 */
package com.eltenor.owner.leave.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface LeaveListPresenter extends Destroyable{

    void loadLeaves(Long punitId, String burId, int peopleId, boolean showProgress, int pageNum);

    void deleteLeave(Long punitId, int id);

}

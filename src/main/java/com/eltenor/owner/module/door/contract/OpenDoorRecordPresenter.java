/*
 * Presenter contract for the record screen: loadRecords takes a page number and a flag for showing
 * progress.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface OpenDoorRecordPresenter extends Destroyable {

    void loadCommonDoors();

    void loadRecords(int page, boolean loading);
}

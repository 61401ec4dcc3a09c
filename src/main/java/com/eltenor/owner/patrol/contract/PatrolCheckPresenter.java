/*
 * Loads patrol or facility check records for a value; it is destroyable so callbacks can stop.
 */
package com.eltenor.owner.patrol.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;

public interface PatrolCheckPresenter extends Destroyable {
    void submitCheck(PatrolType patrolType, String value);
}

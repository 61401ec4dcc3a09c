/*
 * Looks up patrol or facility point info for a value; it is destroyable so the view can be
 * detached.
 */
package com.eltenor.owner.patrol.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;

public interface PatrolPresenter extends Destroyable {

    void submitPatrol(PatrolType patrolType, String value);
}

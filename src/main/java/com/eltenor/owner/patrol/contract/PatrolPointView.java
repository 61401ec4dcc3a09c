/*
 * Receives point info, an error with its code and message, and a signal that the point lookup has
 * started.
 */
package com.eltenor.owner.patrol.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.entity.patrol.PatrolPointInfo;

public interface PatrolPointView extends BaseView {
    void onPointLoaded(PatrolPointInfo info);

    void onPatrolError(String errCode, String failedMessage);

    void showPatrolPointLoading();
}

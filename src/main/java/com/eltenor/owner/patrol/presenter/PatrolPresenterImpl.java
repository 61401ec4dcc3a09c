/*
 * Looks up patrol or facility point info for the current user's parking unit and a given value,
 * and reports it to a PatrolPointView. submitPatrol chooses the PatrolApi call by PatrolType:
 * PatrolType.Patrol fetches a patrol point, and any other type fetches a facility point. Loading
 * is shown on subscription, and the stream is bound to the view's lifecycle on the main thread.
 */
package com.eltenor.owner.patrol.presenter;

import com.eltenor.owner.api.PatrolApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;
import com.eltenor.owner.base.bean.entity.patrol.PatrolPointInfo;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.patrol.contract.PatrolPointView;
import com.eltenor.owner.patrol.contract.PatrolPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

public class PatrolPresenterImpl implements PatrolPresenter {

    private PatrolPointView view;

    public PatrolPresenterImpl(PatrolPointView view) {
        this.view = view;
    }

    private void handlePointResult(PatrolPointInfo info) throws Throwable {
        if (view == null) return;
        view.onPointLoaded(info);
    }

    /**
     * ErrorMessages derives both the error code and the message from the throwable.
     */
    private void handleError(Throwable throwable) throws Throwable {
        if (view == null) return;
        view.onPatrolError(ErrorMessages.getErrorCode(throwable),
            ErrorMessages.getErrorMessage(throwable));
    }

    /**
     * The Disposable is not used; receiving it is enough to report showPatrolPointLoading.
     */
    private void handleSubmitted(Disposable d) throws Throwable {
        if (view == null) return;
        view.showPatrolPointLoading();
    }

    @Override
    public void onDestroy() {
        // After this, every handler returns early, so late responses reach no view.
        this.view = null;
    }

    @Override
    public void submitPatrol(PatrolType patrolType, String value) {
        User user = UserManager.getInstance().getUser();
        // The method returns silently without a view or a logged-in user, since the lifecycle
        // owner and the unit id come from them.
        if (view == null || user == null) return;
        (patrolType == PatrolType.Patrol ? PatrolApi.getPatrolPointInfo(view.getLifecycleOwner(),
            user.getPunitId(),
            value) : PatrolApi.getFacilityPointInfo(view.getLifecycleOwner(),
            user.getPunitId(),
            value)).doOnSubscribe(d -> handleSubmitted(d))
            .to(RxLife.toMain(view.getLifecycleOwner()))
            .subscribe(s -> handlePointResult(s), e -> handleError(e));
    }
}

/*
 * Loads patrol or facility check logs for the current user's parking unit and a given value, and
 * hands them to a PatrolCheckView. submitCheck picks the PatrolApi call by PatrolType and signals
 * loading when the stream is subscribed. The stream is bound to the view's lifecycle on the main
 * thread. Records and errors pass through handlers that skip a detached view, and onDestroy
 * detaches it.
 */
package com.eltenor.owner.patrol.presenter;

import com.eltenor.owner.api.PatrolApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;
import com.eltenor.owner.base.bean.entity.patrol.PatrolCheckRecord;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.patrol.contract.PatrolCheckPresenter;
import com.eltenor.owner.patrol.contract.PatrolCheckView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class PatrolCheckPresenterImpl implements PatrolCheckPresenter {

    private PatrolCheckView view;

    public PatrolCheckPresenterImpl(PatrolCheckView view) {
        this.view = view;
    }

    private void handleRecords(List<PatrolCheckRecord> records) throws Throwable {
        if (view == null) return;
        view.onRecordsLoaded(records);
    }

    private void handleError(Throwable throwable) throws Throwable {
        if (view == null) return;
        // ErrorMessages derives both the code and the text shown by the view from any throwable.
        view.onCheckError(ErrorMessages.getErrorCode(throwable),
            ErrorMessages.getErrorMessage(throwable));
    }

    /**
     * The Disposable is not used; receiving it is enough to report showCheckRecordsLoading.
     */
    private void handleSubmitted(Disposable d) throws Throwable {
        if (view == null) return;
        view.showCheckRecordsLoading();
    }

    @Override
    public void onDestroy() {
        // Once the view is cleared, later records, errors and the loading signal all become
        // no-ops.
        this.view = null;
    }

    @Override
    public void submitCheck(PatrolType patrolType, String value) {
        User user = UserManager.getInstance().getUser();
        // Both a view and a logged-in user are needed: the view supplies the lifecycle owner, and
        // the user supplies the unit id. PatrolType.Patrol lists patrol point logs; any other type
        // lists facility check logs.
        if (view == null || user == null) return;

        (patrolType == PatrolType.Patrol ? PatrolApi.listPatrolPointLogs(view.getLifecycleOwner(),
                                                                         user.getPunitId(),
                                                                         value) :
            PatrolApi.listFacilityCheckLogs(view.getLifecycleOwner(),
                                            user.getPunitId(),
                                            value)).doOnSubscribe(d -> handleSubmitted(d))
            .to(RxLife.toMain(view.getLifecycleOwner()))
            .subscribe(list -> handleRecords(list),
               err -> handleError(err));
    }
}
